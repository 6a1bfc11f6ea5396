/*
 * Forwards the main screen's logging to Analytics and packs the screen the user came from into a
 * bundle under the key "from".
 */
package app.calendar.analytics

import android.app.Activity
import android.os.Bundle

/** Screen and event logging of the main screen's handlers, through [Analytics]. */
object AnalyticsLogger {
    @JvmStatic
    fun logEvent(activity: Activity, category: String, action: String) = Analytics.logEvent(activity, category, action)

    @JvmStatic
    fun logScreenView(activity: Activity, screenName: String, from: String) =
        Analytics.logScreen(activity, screenName, Bundle().apply { putString("from", from) })
}
