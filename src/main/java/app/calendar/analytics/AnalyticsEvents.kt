/*
 * Shortcut that passes its arguments straight to Analytics.logEvent.
 */
package app.calendar.analytics

import android.app.Activity

fun logAnalyticsEvent(activity: Activity, category: String, action: String) = Analytics.logEvent(activity, category, action)
