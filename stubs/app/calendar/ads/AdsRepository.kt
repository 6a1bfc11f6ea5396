// Stand-in: the ads library's repository of ads flags (remote ads config, consent service, billing, ads-free
// account), which cannot be had here. It reads what those services would answer from its own settings file:
// ads on, no consent, unpaid and no ads-free account unless a test writes otherwise.
package app.calendar.ads

import android.content.Context

class AdsRepository(context: Context) {
    private val answers = context.getSharedPreferences("ads_services", Context.MODE_PRIVATE)

    var adsEnabled = false
        private set
    var adsFlag = false
        private set
    var userHasConsentToReceiveAds = false
        private set
    var userHasAdsFreeAccount = false
        private set
    private var userHasPaidToRemoveAds = false

    suspend fun loadAdsConfig(force: Boolean) {
        adsEnabled = answers.getBoolean("ADS_ENABLED", true)
    }

    suspend fun loadAdsFlag(force: Boolean) {
        adsFlag = answers.getBoolean("SHOW_ADS", true)
    }

    suspend fun loadAdsFree(force: Boolean) {
        userHasAdsFreeAccount = answers.getBoolean("ADS_FREE", false)
    }

    suspend fun loadConsent(force: Boolean) {
        userHasConsentToReceiveAds = answers.getBoolean("CONSENT", false)
    }

    suspend fun loadPaidFlag(force: Boolean) {
        userHasPaidToRemoveAds = answers.getBoolean("PAID", false)
    }

    fun getUserHasPaidToRemoveAds(): Boolean = userHasPaidToRemoveAds

    fun getShouldShowAds(): Boolean = adsFlag && !userHasPaidToRemoveAds && !userHasAdsFreeAccount
}
