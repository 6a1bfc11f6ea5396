// Stand-in for the ads library's helper (mobile ads SDK), which cannot be had here: it keeps the
// settings that the app gives it and shows no ads.
package ads

import adhelper.AdHolder
import adhelper.AdsConsentHelper
import android.content.Context

class AdsHelper private constructor(val context: Context) {
    var adHolder: AdHolder? = null
    var consentHelper = AdsConsentHelper()
    var appId: String? = null
    var enabled = false
    var testMode = false

    companion object {
        private var instance: AdsHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AdsHelper =
            instance ?: AdsHelper(context.applicationContext).also { instance = it }
    }
}
