/*
 * Shows the raw "date" extra in a bare TextView; without that extra getStringExtra returns null
 * and the view is left empty.
 */
package com.velrobex.yunocalendar.revamp.ui.almanac

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/** The almanac of one day, given as "date" (yyyyMMdd). */
class AlmanacActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("date") })
    }
}
