package com.velrobex.yunocalendar.datecalculator.activities

import android.app.Activity

class CalculateDurationActivity : Activity()
