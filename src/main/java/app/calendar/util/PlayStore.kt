/*
 * Starts the market-scheme view intent that StoreUtils builds for this app.
 */
package app.calendar.util

import android.app.Activity

object PlayStore {
    /** Opens the app's page in the app store. */
    @JvmStatic
    fun open(activity: Activity) = activity.startActivity(StoreUtils.storeIntent(activity))
}
