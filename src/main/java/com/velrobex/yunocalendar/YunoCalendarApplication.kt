package com.velrobex.yunocalendar

import android.app.Application

/**
 * The manifest's Application: the process-wide host of the app.
 */
class YunoCalendarApplication : Application()
