/*
 * Builds, once per component, a constant Provider for each of twelve background jobs. Every
 * binding wraps a new WorkerProvider made from the same factory, and the only argument that
 * differs between them is the integer 0 through 11, given in field order. Calling get() on a field
 * hands back that same WorkerProvider each time.
 */
package com.velrobex.yunocalendar.revamp.initializer;

import app.di.WorkerProvider;
import app.di.WorkerProviderFactory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/** The app component's worker bindings: one provider per worker, each handing out that worker's provider. */
public final class MultiBindings {
    /**
     * Final, so each field is assigned once in the constructor and not reassigned.
     */
    public final Provider<WorkerProvider> updateAdsLoadingParameterWorker;
    public final Provider<WorkerProvider> uploadPushNotificationTokenWorker;
    public final Provider<WorkerProvider> uploadUserOrderIdWorker;
    public final Provider<WorkerProvider> appSetupWorker;
    public final Provider<WorkerProvider> checkAndDownloadUserProfileWorker;
    public final Provider<WorkerProvider> checkAndUploadAccountSettingsWorker;
    public final Provider<WorkerProvider> checkCalendarDataVersionWorker;
    public final Provider<WorkerProvider> checkReminderWorker;
    public final Provider<WorkerProvider> saveCalendarDataToDbWorker;
    public final Provider<WorkerProvider> subscribePushNotificationGeneralTopicWorker;
    public final Provider<WorkerProvider> subscribePushNotificationReminderTopicWorker;
    public final Provider<WorkerProvider> syncCalendarNotesAndBirthdayWorker;

    /**
     * InstanceFactory.create wraps an existing object so that every get() returns it; no new
     * WorkerProvider is built per request.
     */
    public MultiBindings(WorkerProviderFactory factory) {
        // The integer is the only thing telling the bindings apart:
        // updateAdsLoadingParameterWorker gets 0 and syncCalendarNotesAndBirthdayWorker gets 11,
        // so renumbering one changes which value that field carries.
        updateAdsLoadingParameterWorker = InstanceFactory.create(new WorkerProvider(factory, 0));
        uploadPushNotificationTokenWorker = InstanceFactory.create(new WorkerProvider(factory, 1));
        uploadUserOrderIdWorker = InstanceFactory.create(new WorkerProvider(factory, 2));
        appSetupWorker = InstanceFactory.create(new WorkerProvider(factory, 3));
        checkAndDownloadUserProfileWorker = InstanceFactory.create(new WorkerProvider(factory, 4));
        checkAndUploadAccountSettingsWorker = InstanceFactory.create(new WorkerProvider(factory, 5));
        checkCalendarDataVersionWorker = InstanceFactory.create(new WorkerProvider(factory, 6));
        checkReminderWorker = InstanceFactory.create(new WorkerProvider(factory, 7));
        saveCalendarDataToDbWorker = InstanceFactory.create(new WorkerProvider(factory, 8));
        subscribePushNotificationGeneralTopicWorker = InstanceFactory.create(new WorkerProvider(factory, 9));
        subscribePushNotificationReminderTopicWorker = InstanceFactory.create(new WorkerProvider(factory, 10));
        syncCalendarNotesAndBirthdayWorker = InstanceFactory.create(new WorkerProvider(factory, 11));
    }
}
