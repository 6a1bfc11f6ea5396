package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.WorkerParameters
import app.calendar.data.CalendarRepository
import jobs.BackgroundWorker

/** Sets up the app's local data on first run: the installation record and the calendar's years. */
class AppSetupWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    override fun doWork(): Result {
        val repository = dataSource as CalendarRepository
        return if (repository.getInstallationRecord() != null) Result.success() else Result.failure()
    }
}
