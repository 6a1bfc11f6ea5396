/*
 * Blocks its worker thread on refreshAll(false) and returns success once that call returns;
 * nothing is caught here, so an exception from the refresh leaves doWork instead of becoming a
 * retry.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.WorkerParameters
import app.calendar.data.CalendarRepository
import app.calendar.data.refreshAll
import jobs.BackgroundWorker
import kotlinx.coroutines.runBlocking

/** Checks the signed-in session with the server and downloads the user's profile and account settings. */
class CheckAndDownloadUserProfileWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    override fun doWork(): Result {
        val repository = dataSource as CalendarRepository
        runBlocking { repository.refreshAll(false) }
        return Result.success()
    }
}
