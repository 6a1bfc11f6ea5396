/*
 * Logs four ad-state values from the activity's ads repository, applies consent based on whether
 * ads should show, and then starts the ads initializer for the activity.
 */
package app.calendar.core

import app.calendar.ads.AdsInitializer
import app.calendar.ads.AdsRepository
import app.calendar.logging.Logger
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

suspend fun initAdsSdkTask(
    mainActivity: Main2Activity,
) {
    val consentRepo = mainActivity.adHolder.adsRepository as AdsRepository
    // runBlocking holds the calling thread until the property read returns, and the value is used
    // only for logging.
    runBlocking(EmptyCoroutineContext) {
        consentRepo.userHasConsentToReceiveAds
    }.also { Logger.log("initAdsSdkWithoutRequestingForConsent getUserHasConsentToReceiveAds: $it") }
    (mainActivity.adHolder.adsRepository as AdsRepository).getUserHasPaidToRemoveAds().also {
        Logger.log("initAdsSdkWithoutRequestingForConsent getUserHasPaidToRemoveAds: $it")
    }
    val adsFreeRepo = mainActivity.adHolder.adsRepository as AdsRepository
    runBlocking(EmptyCoroutineContext) {
        adsFreeRepo.userHasAdsFreeAccount
    }.also { Logger.log("initAdsSdkWithoutRequestingForConsent getUserHasAdsFreeAccount: $it") }
    (mainActivity.adHolder.adsRepository as AdsRepository).getShouldShowAds().also {
        Logger.log("initAdsSdkWithoutRequestingForConsent getShouldShowAds: $it")
    }

    val adHolder = mainActivity.adHolder
    // getShouldShowAds is called again here, and this result, not the logged one, is the one that
    // drives consent.
    val shouldShowAds = (mainActivity.adHolder.adsRepository as AdsRepository).getShouldShowAds()
    // Consent is applied before the initializer starts, with both trailing flags passed as false.
    adHolder.applyConsent(shouldShowAds, mainActivity, false, false)

    AdsInitializer.forActivity(mainActivity).start(mainActivity)
}
