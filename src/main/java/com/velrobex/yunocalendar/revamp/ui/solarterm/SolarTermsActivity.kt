package com.velrobex.yunocalendar.revamp.ui.solarterm

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/** The solar terms of the "year" it is given. */
class SolarTermsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getIntExtra("year", 0).toString() })
    }
}
