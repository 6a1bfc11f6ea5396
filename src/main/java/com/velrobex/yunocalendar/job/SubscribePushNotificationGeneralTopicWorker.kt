/*
 * Turns on the "general" push-topic subscription through the repository and reports success
 * whenever setPushTopic returns; the job reads no input.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.WorkerParameters
import app.calendar.data.CalendarRepository
import jobs.BackgroundWorker

/** Subscribes this device to the general push topic. */
class SubscribePushNotificationGeneralTopicWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    override fun doWork(): Result {
        val repository = dataSource as CalendarRepository
        repository.setPushTopic("general", true)
        return Result.success()
    }
}
