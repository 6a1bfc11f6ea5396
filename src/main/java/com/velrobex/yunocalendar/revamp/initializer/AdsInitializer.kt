/*
 * Sets up ads when the app starts. It reads the ads repository from the Hilt singleton graph,
 * wraps it in a ProviderWrapper stored on a static field, and builds an AdHolder from that field's
 * value. The shared AdsHelper singleton then receives the holder, the consent helper, an app id
 * read from resources, and its enabled and test flags. The consent SDK is set up once per process,
 * guarded by an atomic flag, and androidx.startup runs the initializers listed in
 * InitializerDependencies first.
 */
package com.velrobex.yunocalendar.revamp.initializer

import adhelper.AdHolder
import adhelper.AdsConsentHelper
import ads.AdsHelper
import ads.AdsRepository
import android.content.Context
import androidx.startup.Initializer
import wrapper.ProviderWrapper
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import logging.Logger
import startup.InitializerDependencies

class AdsInitializer : Initializer<Unit> {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AdsInitializerEntryPoint {
        fun getAdsRepository(): AdsRepository
    }

    /**
     * The Hilt application component must already be available when this runs, because the
     * repository is taken from it through the entry point.
     */
    override fun create(context: Context) {
        val entryPoint =
            EntryPointAccessors.fromApplication(context, AdsInitializerEntryPoint::class.java)
        val adsRepository = entryPoint.getAdsRepository()

        // a_2.adsRepositoryProvider must be set before AdHolder is built, because the holder reads its repository back
        // from that field's value.
        android.support.v4.media.a_2.adsRepositoryProvider = ProviderWrapper(adsRepository, 27)
        val adsHelper = AdsHelper.getInstance(context)
        val adHolder = AdHolder(android.support.v4.media.a_2.adsRepositoryProvider!!.value as AdsRepository, false)
        val consentHelper = adsHelper.consentHelper
        val appId = context.getString(2131951687)
        adsHelper.adHolder = adHolder
        adsHelper.consentHelper = consentHelper
        adsHelper.appId = appId
        adsHelper.enabled = true
        adsHelper.testMode = false

        // The consent SDK is only set up the first time the helper is initialised
        val helperContext = adsHelper.context
        // getAndSet(true) reads and sets the flag in one atomic step, so a second or concurrent
        // run of create takes the else branch and keeps the consent information set the first
        // time.
        if (!consentHelper.isInitialised.getAndSet(true)) {
            Logger.log("initSdk")
            consentHelper.consentInformation = UserMessagingPlatform.getConsentInformation(helperContext)
            consentHelper.isConsentRequested = false
            consentHelper.isConsentGathered = false
        } else {
            Logger.log("Skip initSdk: Ads consent helper has been initialised previously")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = InitializerDependencies.dependencies
}
