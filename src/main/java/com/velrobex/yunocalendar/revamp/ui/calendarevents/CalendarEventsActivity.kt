package com.velrobex.yunocalendar.revamp.ui.calendarevents

import android.app.Activity

class CalendarEventsActivity : Activity()
