/*
 * Shows a bare CalendarView built in code. When the intent lacks the extra, getIntExtra returns
 * the view's current firstDayOfWeek as the default, so the setting stays unchanged.
 */
package com.velrobex.yunocalendar.datecalculator.activities

import android.app.Activity
import android.os.Bundle
import android.widget.CalendarView

/** The duration calculator: a calendar whose weeks start on the "firstDayOfWeek" it is given. */
class CalculateDurationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CalendarView(this).apply { firstDayOfWeek = intent.getIntExtra("firstDayOfWeek", firstDayOfWeek) })
    }
}
