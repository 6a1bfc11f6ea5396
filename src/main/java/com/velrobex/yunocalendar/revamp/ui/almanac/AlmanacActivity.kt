package com.velrobex.yunocalendar.revamp.ui.almanac

import android.app.Activity

class AlmanacActivity : Activity()
