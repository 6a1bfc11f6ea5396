/*
 * Builds a scrolling TextView in code, then in a coroutine reads event titles from the
 * application's data source and writes them into it one per line.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarevents

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.YunoCalendarApplication
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The device calendar's event titles, read through the data layer; a plain line when there are none. */
class CalendarEventsActivity : Activity() {
    lateinit var screenText: TextView
    /**
     * MainScope dispatches on the main thread, so the coroutine can set view text directly;
     * onDestroy cancels it so that a load still running at that point stops.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenText = TextView(this)
        setContentView(ScrollView(this).apply { addView(screenText) })
        val repository = (application as YunoCalendarApplication).dataSource
        scope.launch {
            val titles = repository.loadCalendarEvents()
            // For titles A and B the screen shows two lines; an empty list shows the no-events
            // string instead.
            screenText.text = if (titles.isEmpty()) getString(R.string.no_calendar_events) else titles.joinToString("\n")
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
