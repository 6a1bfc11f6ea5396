// Stand-in for the billing client (Google Play Billing), which cannot be had here: there is no store,
// so it knows of no purchase and every SKU stays unpaid.
package billing

import android.content.Context

class BillingClientLifecycle(
    val context: Context,
    val subscriptionSkus: ArrayList<String>,
    val inAppSkus: ArrayList<String>,
    val purchaseHandler: PurchaseHandler,
    val autoConnect: Boolean,
)
