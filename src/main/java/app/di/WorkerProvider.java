/*
 * Creates one WorkManager worker per call, chosen by an index fixed at construction. createWorker
 * switches on that index and builds the matching worker class from the given Context and
 * WorkerParameters. It then assigns one dependency taken from the RootComponent that the factory
 * holds. Index 8 receives a database. Every other index receives a data source, and any index
 * outside 0 to 10 builds SyncCalendarNotesAndBirthdayWorker.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.velrobex.yunocalendar.job.AppSetupWorker;
import com.velrobex.yunocalendar.job.CheckAndDownloadUserProfileWorker;
import com.velrobex.yunocalendar.job.CheckAndUploadAccountSettingsWorker;
import com.velrobex.yunocalendar.job.CheckCalendarDataVersionWorker;
import com.velrobex.yunocalendar.job.CheckReminderWorker;
import com.velrobex.yunocalendar.job.SaveCalendarDataToDbWorker;
import com.velrobex.yunocalendar.job.SubscribePushNotificationGeneralTopicWorker;
import com.velrobex.yunocalendar.job.SubscribePushNotificationReminderTopicWorker;
import com.velrobex.yunocalendar.job.SyncCalendarNotesAndBirthdayWorker;
import com.velrobex.yunocalendar.job.UpdateAdsLoadingParameterWorker;
import com.velrobex.yunocalendar.job.UploadPushNotificationTokenWorker;
import com.velrobex.yunocalendar.job.UploadUserOrderIdWorker;



import jobs.BackgroundWorker;

public final class WorkerProvider {
    /**
     * Selects the switch branch in createWorker. Values 0 to 10 name specific worker classes, and
     * any other value, including 11, negatives or large numbers, takes the default branch.
     */
    public final int workerIndex;
    /**
     * Only its root field is read, and it is read inside createWorker. The root in effect at
     * creation time supplies the dependency, not the one present at construction.
     */
    public final WorkerProviderFactory factory;

    /**
     * The index is not validated here, because out-of-range values are absorbed by the default
     * branch.
     */
    public WorkerProvider(WorkerProviderFactory factory, int workerIndex) {
        this.workerIndex = workerIndex;
        this.factory = factory;
    }

    /**
     * Creates the worker selected by {@code workerIndex} and sets its dependency.
     */
    public final BackgroundWorker createWorker(Context context, WorkerParameters workerParameters) {
        // For example, index 8 yields SaveCalendarDataToDbWorker with its database set, and index
        // 3 yields AppSetupWorker with its dataSource set. Index 12 yields
        // SyncCalendarNotesAndBirthdayWorker, the same as 11.
        switch (workerIndex) {
            case 0: {
                RootComponent component = factory.root;
                // The dependency is assigned to a field after construction, so the worker's
                // constructor cannot use dataSource; it is only available once createWorker
                // returns.
                UpdateAdsLoadingParameterWorker instance = new UpdateAdsLoadingParameterWorker(
                        context,
                        workerParameters);
                // get() runs once per created worker. Whether workers share one data source
                // depends on what the root's provider returns.
                instance.dataSource = component.dataSourceProvider.get();
                return instance;
            }
            case 1: {
                RootComponent component = factory.root;
                UploadPushNotificationTokenWorker instance = new UploadPushNotificationTokenWorker(
                        context,
                        workerParameters);
                instance.dataSource = component.dataSourceProvider.get();
                return instance;
            }
            case 2: {
                RootComponent component = factory.root;
                UploadUserOrderIdWorker instance = new UploadUserOrderIdWorker(
                        context,
                        workerParameters);
                instance.dataSource = component.dataSourceProvider.get();
                return instance;
            }
            case 3: {
                RootComponent component = factory.root;
                AppSetupWorker instance = new AppSetupWorker(
                        context,
                        workerParameters);
                instance.dataSource = component.dataSourceProvider.get();
                return instance;
            }
            case 4: {
                RootComponent component = factory.root;
                CheckAndDownloadUserProfileWorker instance = new CheckAndDownloadUserProfileWorker(
                        context,
                        workerParameters);
                instance.dataSource = component.dataSourceProvider.get();
                return instance;
            }
            case 5: {
                RootComponent component = factory.root;
                CheckAndUploadAccountSettingsWorker instance = new CheckAndUploadAccountSettingsWorker(
                        context,
                        workerParameters);
                instance.dataSource = component.dataSourceProvider.get();
                return instance;
            }
            case 6: {
                RootComponent component = factory.root;
                CheckCalendarDataVersionWorker instance = new CheckCalendarDataVersionWorker(
                        context,
                        workerParameters);
                instance.dataSource = component.dataSourceProvider.get();
                return instance;
            }
            case 7: {
                RootComponent component = factory.root;
                CheckReminderWorker instance = new CheckReminderWorker(
                        context,
                        workerParameters);
                instance.dataSource = component.dataSourceProvider.get();
                return instance;
            }
            case 8: {
                RootComponent component = factory.root;
                SaveCalendarDataToDbWorker instance = new SaveCalendarDataToDbWorker(
                        context,
                        workerParameters);
                // The one branch that injects from databaseProvider into a database field instead
                // of a data source.
                instance.database = component.databaseProvider.get();
                return instance;
            }
            case 9: {
                RootComponent component = factory.root;
                SubscribePushNotificationGeneralTopicWorker instance = new SubscribePushNotificationGeneralTopicWorker(
                        context,
                        workerParameters);
                instance.dataSource = component.dataSourceProvider.get();
                return instance;
            }
            case 10: {
                RootComponent component = factory.root;
                SubscribePushNotificationReminderTopicWorker instance = new SubscribePushNotificationReminderTopicWorker(
                        context,
                        workerParameters);
                instance.dataSource = component.dataSourceProvider.get();
                return instance;
            }
            // Catches every index not listed above, so the switch always returns a worker and
            // never throws for an unknown index.
            default: {
                RootComponent component = factory.root;
                SyncCalendarNotesAndBirthdayWorker instance = new SyncCalendarNotesAndBirthdayWorker(
                        context,
                        workerParameters);
                instance.dataSource = component.dataSourceProvider.get();
                return instance;
            }
        }
    }
}
