/*
 * Passes the input token to the shared upload helper under the field name "pushToken" and returns
 * whatever Result that helper gives; a missing KEY_TOKEN passes null.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.WorkerParameters
import app.calendar.data.CalendarRepository
import jobs.BackgroundWorker
import jobs.upload

/** Sends this device's push token (the input) to the signed-in account. */
class UploadPushNotificationTokenWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    override fun doWork(): Result {
        val repository = dataSource as CalendarRepository
        return upload(repository, "pushToken", inputData.getString(KEY_TOKEN))
    }

    companion object {
        const val KEY_TOKEN = "token"
    }
}
