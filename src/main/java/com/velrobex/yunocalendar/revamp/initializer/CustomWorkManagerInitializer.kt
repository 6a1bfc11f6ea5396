/*
 * Initialises WorkManager by hand with a worker factory that builds workers through Hilt. The
 * entry point's MultiBindings supplies one provider per worker, and each provider is keyed by its
 * worker's fully qualified class name in an immutable map. AppWorkerFactory receives that map, and
 * the configuration carrying the factory is passed to WorkManager.initialize before the instance
 * is returned. The empty dependency list means no other initializer has to run first.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.common.collect.ImmutableMap
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import worker.AppWorkerFactory

class CustomWorkManagerInitializer : Initializer<WorkManager> {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkManagerConfigurationProviderEntryPoint {
        fun multiBindings(): MultiBindings
    }

    /**
     * WorkManager.initialize throws IllegalStateException if WorkManager is already initialised in
     * the process, so create must run at most once, and no other path, including WorkManager's own
     * default initializer, may initialise it before this.
     */
    override fun create(context: Context): WorkManager {
        // Initialize WorkManager with a custom configuration
        val entryPoint =
            EntryPointAccessors.fromApplication(context.applicationContext, WorkManagerConfigurationProviderEntryPoint::class.java)

        // Maps each worker's class name to the provider of its factory
        val map: ImmutableMap<String, Provider<*>> =
            ImmutableMap.builderWithExpectedSize<String, Provider<*>>(12)
                .put("com.velrobex.yunocalendar.job.AppSetupWorker", entryPoint.multiBindings().appSetupWorker)
                .put("com.velrobex.yunocalendar.job.CheckAndDownloadUserProfileWorker", entryPoint.multiBindings().checkAndDownloadUserProfileWorker)
                .put("com.velrobex.yunocalendar.job.CheckAndUploadAccountSettingsWorker", entryPoint.multiBindings().checkAndUploadAccountSettingsWorker)
                .put("com.velrobex.yunocalendar.job.CheckCalendarDataVersionWorker", entryPoint.multiBindings().checkCalendarDataVersionWorker)
                .put("com.velrobex.yunocalendar.job.CheckReminderWorker", entryPoint.multiBindings().checkReminderWorker)
                .put("com.velrobex.yunocalendar.job.SaveCalendarDataToDbWorker", entryPoint.multiBindings().saveCalendarDataToDbWorker)
                .put("com.velrobex.yunocalendar.job.SubscribePushNotificationGeneralTopicWorker", entryPoint.multiBindings().subscribePushNotificationGeneralTopicWorker)
                .put("com.velrobex.yunocalendar.job.SubscribePushNotificationReminderTopicWorker", entryPoint.multiBindings().subscribePushNotificationReminderTopicWorker)
                .put("com.velrobex.yunocalendar.job.SyncCalendarNotesAndBirthdayWorker", entryPoint.multiBindings().syncCalendarNotesAndBirthdayWorker)
                .put("com.velrobex.yunocalendar.job.UpdateAdsLoadingParameterWorker", entryPoint.multiBindings().updateAdsLoadingParameterWorker)
                .put("com.velrobex.yunocalendar.job.UploadPushNotificationTokenWorker", entryPoint.multiBindings().uploadPushNotificationTokenWorker)
                .put("com.velrobex.yunocalendar.job.UploadUserOrderIdWorker", entryPoint.multiBindings().uploadUserOrderIdWorker)
                .build()

        val workerFactory = AppWorkerFactory(map)
        val configuration = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

        WorkManager.initialize(
            context,
            configuration
        )
        return WorkManager.getInstance(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
