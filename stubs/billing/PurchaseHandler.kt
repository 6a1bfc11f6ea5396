// Stand-in for the billing library's purchase handler (Google Play Billing), which cannot be had here:
// it keeps the key and repository that the app gives it.
package billing

import iap.IapRepository

class PurchaseHandler(val repository: IapRepository) {
    var base64PublicKey: String? = null
    var enabled = false
}
