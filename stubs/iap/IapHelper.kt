// Stand-in for the billing library's in-app purchase helper (Google Play Billing), which cannot be
// had here: it keeps the purchase handler that the app sets up.
package iap

import android.content.Context
import billing.PurchaseHandler
import java.util.concurrent.atomic.AtomicBoolean

class IapHelper private constructor(val context: Context) {
    val isInitialised = AtomicBoolean(false)
    var purchaseHandler: PurchaseHandler? = null

    companion object {
        private var instance: IapHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): IapHelper =
            instance ?: IapHelper(context.applicationContext).also { instance = it }
    }
}
