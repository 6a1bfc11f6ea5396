/*
 * Asks the repository for the latest data version, passing true, and hands the answer on as the
 * job's output data.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.WorkerParameters
import app.calendar.data.CalendarRepository
import jobs.BackgroundWorker
import androidx.work.workDataOf

/** Asks the server for the latest calendar data version and remembers it; retries while the server cannot be reached. */
class CheckCalendarDataVersionWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    override fun doWork(): Result {
        val repository = dataSource as CalendarRepository
        val version = repository.getLatestDataVersion(true)
        // A version of length zero makes WorkManager retry; any other value finishes the job with
        // that value stored under KEY_DATA_VERSION.
        return if (version.isEmpty()) Result.retry() else Result.success(workDataOf(KEY_DATA_VERSION to version))
    }

    companion object {
        const val KEY_DATA_VERSION = "dataVersion"
    }
}
