package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.WorkerParameters
import jobs.BackgroundWorker

class SaveCalendarDataToDbWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    @JvmField
    var database: app.calendar.data.CalendarDatabase? = null

    override fun doWork(): Result = Result.success()
}
