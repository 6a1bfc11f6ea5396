/*
 * Keeps process-wide mutable holders that stay null until an initializer assigns them, so every
 * reader must handle null.
 */
package tracking

import analytics.AnalyticsHelper
import wrapper.ProviderWrapper

/** Process-wide holders that the initializers fill: the registered analytics helpers and the IAP repository. */
object AnalyticsLogger {
    @JvmStatic
    var analyticsHelpers: ArrayList<AnalyticsHelper>? = null

    @JvmStatic
    var iapHelperWrapper: ProviderWrapper? = null
}
