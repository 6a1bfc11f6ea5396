/*
 * Sets the "reminder" push topic to match the stored reminderEnabled flag each time it runs, so
 * running it after that setting changes brings the subscription in line; it reads no input.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.WorkerParameters
import app.calendar.data.CalendarRepository
import jobs.BackgroundWorker

/** Subscribes this device to the reminder push topic while reminders are on, and unsubscribes it otherwise. */
class SubscribePushNotificationReminderTopicWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    override fun doWork(): Result {
        val repository = dataSource as CalendarRepository
        repository.setPushTopic("reminder", repository.getReminderSettings().reminderEnabled)
        return Result.success()
    }
}
