/*
 * Registers one AnalyticsHelper as the only entry in AnalyticsLogger's static helper list,
 * creating the list on first use and clearing it first so a repeated run does not leave
 * duplicates.
 */
package com.velrobex.yunocalendar.revamp.initializer

import analytics.AnalyticsHelper
import android.content.Context
import androidx.startup.Initializer
import startup.InitializerDependencies
import tracking.AnalyticsLogger

class AnalyticsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val analyticsHelpers = arrayOf(AnalyticsHelper(context))
        if (AnalyticsLogger.analyticsHelpers == null) {
            AnalyticsLogger.analyticsHelpers = ArrayList()
        }
        AnalyticsLogger.analyticsHelpers!!.clear()
        for (helper in analyticsHelpers) {
            AnalyticsLogger.analyticsHelpers!!.add(helper)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = InitializerDependencies.dependencies
}
