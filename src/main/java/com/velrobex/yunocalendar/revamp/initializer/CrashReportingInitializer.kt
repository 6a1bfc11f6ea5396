package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.common.util.concurrent.p_2
import crashreporting.CrashReportingHelper

class CrashReportingInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val crashReportingHelpers = arrayOf(CrashReportingHelper())
        if (p_2.e == null) {
            p_2.e = ArrayList()
        }
        p_2.e!!.clear()
        for (helper in crashReportingHelpers) {
            p_2.e!!.add(helper)
        }
    }

    /**
     * Listing AnalyticsInitializer makes App Startup create it first, so analytics helpers exist
     * before crash reporting is set up.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        AnalyticsInitializer::class.java
    )
}
