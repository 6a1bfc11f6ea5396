/*
 * Writes screen and event names to the Android log under the tag Analytics, and reads this
 * package's first install time from the package manager.
 */
package app.calendar.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.Date

/** Screen and event logging (no analytics service here: written to the log) and the install date. */
object Analytics {
    @JvmStatic
    fun logScreen(activity: Activity, screenName: String, params: Bundle?) {
        // Only the screen name is logged; the activity and the bundle are not read.
        Log.i("Analytics", "screen: $screenName")
    }

    @JvmStatic
    fun logEvent(activity: Activity, category: String, action: String) {
        Log.i("Analytics", "event: $category / $action")
    }

    /** When the package was first installed, or null when the system does not know. */
    @JvmStatic
    fun getFirstInstallDate(context: Context): Date? {
        val time = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        // firstInstallTime is in milliseconds since the epoch; zero or less gives null instead of
        // a 1970 date.
        return if (time > 0) Date(time) else null
    }
}
