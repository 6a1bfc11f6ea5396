/*
 * Prepares in-app billing at startup. The Hilt-provided IapRepository is wrapped in a
 * ProviderWrapper on AnalyticsLogger, and a PurchaseHandler is built from that wrapper's value.
 * The one-time product list holds a single SKU read from resources, and the subscription list
 * stays empty. On the first call only, the IapHelper singleton gets the handler, the handler gets
 * the public key and is enabled, and the IapLifecycleHelper singleton gets both lists plus a
 * BillingClientLifecycle built on the helper's context.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import billing.BillingClientLifecycle
import billing.IapLifecycleHelper
import billing.PurchaseHandler
import com.velrobex.yunocalendar.R
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import iap.IapHelper
import iap.IapRepository
import startup.InitializerDependencies
import tracking.AnalyticsLogger
import wrapper.ProviderWrapper

class IapInitializer : Initializer<Unit> {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface IapInitializerEntryPoint {
        fun getIapRepository(): IapRepository
    }

    override fun create(context: Context) {
        val entryPoint =
            EntryPointAccessors.fromApplication(context, IapInitializerEntryPoint::class.java)
        val repository = entryPoint.getIapRepository()

        AnalyticsLogger.iapHelperWrapper = ProviderWrapper(repository, 8)
        val iapHelper = IapHelper.getInstance(context)
        val purchaseHandler = PurchaseHandler(AnalyticsLogger.iapHelperWrapper!!.value as IapRepository)
        val subscriptionSkuList = ArrayList<String>()
        val inAppPurchaseSkuList = ArrayList<String>()
        inAppPurchaseSkuList.add(context.getString(R.string.sku_remove_ads))
        context.getString(2131952792)
        val base64PublicKey : String = context.getString(R.string.purchase_key)

        // Billing is only set up the first time the helper is initialised
        if (!iapHelper.isInitialised.getAndSet(true)) {
            iapHelper.purchaseHandler = purchaseHandler
            val helperContext = iapHelper.context
            purchaseHandler.base64PublicKey = base64PublicKey
            purchaseHandler.enabled = true
            val iapLifecycleHelper = IapLifecycleHelper.getInstance()
            iapLifecycleHelper.subscriptionSkuList = subscriptionSkuList
            iapLifecycleHelper.inAppSkuList = inAppPurchaseSkuList
            iapLifecycleHelper.billingClientLifecycle = BillingClientLifecycle(
                helperContext,
                subscriptionSkuList,
                inAppPurchaseSkuList,
                purchaseHandler,
                true
            )
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = InitializerDependencies.dependencies
}
