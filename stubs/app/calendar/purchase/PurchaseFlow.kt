// Stand-in: the billing library's purchase flow (the billing service is not had here). It answers unpaid:
// a restore finds nothing unless a test has recorded a purchase with recordPurchase.
package app.calendar.purchase

import android.app.Activity
import auth.AuthCallback

object PurchaseFlow {
    private val purchases = HashMap<String, String>()

    /** For tests only: the billing service now knows a purchase of [productId]. */
    fun recordPurchase(productId: String, token: String) {
        purchases[productId] = token
    }

    fun restorePurchase(activity: Activity, productId: String, callback: AuthCallback, acknowledge: Boolean) {
        val token = purchases[productId]
        callback.onResult(token ?: "", token != null)
    }
}
