/*
 * Runs as a one-shot background job that blocks its worker thread on timedRefresh with
 * SETUP_REFRESH_TIMEOUT_MILLIS (10,000 ms), then judges the outcome solely by whether an
 * installation record exists.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.WorkerParameters
import app.calendar.data.CalendarRepository
import app.calendar.data.timedRefresh
import jobs.BackgroundWorker
import kotlinx.coroutines.runBlocking

/**
 * Sets up the app's local data on first run: the installation record and the calendar's years, and
 * what the server holds for this user, read within [SETUP_REFRESH_TIMEOUT_MILLIS].
 */
class AppSetupWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    override fun doWork(): Result {
        val repository = dataSource as CalendarRepository
        // Offline, the setup goes on with what the device has.
        runCatching { runBlocking { repository.timedRefresh(SETUP_REFRESH_TIMEOUT_MILLIS) } }
        // A failed refresh still ends in success if an installation record is already stored; with
        // no record the job fails outright rather than retrying.
        return if (repository.getInstallationRecord() != null) Result.success() else Result.failure()
    }

    companion object {
        const val SETUP_REFRESH_TIMEOUT_MILLIS = 10_000L
    }
}
