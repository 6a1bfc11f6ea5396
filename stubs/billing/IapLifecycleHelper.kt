// Stand-in for the billing library's lifecycle helper (Google Play Billing), which cannot be had here:
// it keeps the SKU lists and the billing client that the app sets up.
package billing

class IapLifecycleHelper private constructor() {
    var subscriptionSkuList = ArrayList<String>()
    var inAppSkuList = ArrayList<String>()
    var billingClientLifecycle: BillingClientLifecycle? = null

    companion object {
        private val instance = IapLifecycleHelper()

        @JvmStatic
        fun getInstance(): IapLifecycleHelper = instance
    }
}
