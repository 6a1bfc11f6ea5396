/*
 * Builds a view intent for the market-scheme details page of this package. shouldSkipRating asks
 * the package manager which activities can handle that intent and skips the prompt when none can.
 */
package app.calendar.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object StoreUtils {
    fun storeIntent(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))

    /** The rating prompt is skipped when no app store on the device can open the app's page. */
    @JvmStatic
    fun shouldSkipRating(context: Context): Boolean =
        context.packageManager.queryIntentActivities(storeIntent(context), 0).isEmpty()
}
