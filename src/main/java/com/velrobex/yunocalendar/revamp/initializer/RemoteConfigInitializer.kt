/*
 * Publishes a RemoteConfigHelper on RemoteConfigStore only if none is stored yet, so a later run
 * keeps the first helper; AnalyticsInitializer is declared as its dependency, so androidx.startup
 * runs it first.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import config.RemoteConfigStore
import remoteconfig.RemoteConfigHelper

class RemoteConfigInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val remoteConfigHelper = RemoteConfigHelper()
        if (RemoteConfigStore.remoteConfigHelper == null) {
            RemoteConfigStore.remoteConfigHelper = remoteConfigHelper
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        AnalyticsInitializer::class.java
    )
}
