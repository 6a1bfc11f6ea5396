/*
 * Blocks its worker thread on the repository's refreshAccountSettings; the job succeeds when that
 * returns and asks WorkManager to retry on any Exception.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.WorkerParameters
import app.calendar.data.CalendarRepository
import jobs.BackgroundWorker
import kotlinx.coroutines.runBlocking

/** Checks the signed-in account's settings with the server and keeps them on the device. */
class CheckAndUploadAccountSettingsWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    override fun doWork(): Result {
        val repository = dataSource as CalendarRepository
        return try {
            runBlocking { repository.refreshAccountSettings() }
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
