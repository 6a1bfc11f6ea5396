/*
 * Replaces the contents of the static CrashReportingHelpers list with one CrashReportingHelper,
 * creating the list if it is still null; AnalyticsInitializer is declared as a dependency, so
 * androidx.startup runs it first.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import crashreporting.CrashReportingHelper

class CrashReportingInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val crashReportingHelpers = arrayOf(CrashReportingHelper())
        if (CrashReportingHelpers.helpers == null) {
            CrashReportingHelpers.helpers = ArrayList()
        }
        CrashReportingHelpers.helpers!!.clear()
        for (helper in crashReportingHelpers) {
            CrashReportingHelpers.helpers!!.add(helper)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        AnalyticsInitializer::class.java
    )
}
