package com.velrobex.yunocalendar.revamp.ui.solarterm

import android.app.Activity

class SolarTermsActivity : Activity()
