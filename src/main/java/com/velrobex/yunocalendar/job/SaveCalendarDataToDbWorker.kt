/*
 * Writes entries to the database held in the public database field, one addEntry call per date and
 * title pair, all sharing the input's kind and region.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.WorkerParameters
import app.calendar.data.CalendarDatabase
import jobs.BackgroundWorker

/** Saves the calendar entries given in the input (kind, region, then dates and titles in step) to the local database. */
class SaveCalendarDataToDbWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    /**
     * Assigned from outside before doWork runs; doWork dereferences it with !!, so a null value
     * throws there.
     */
    @JvmField
    var database: CalendarDatabase? = null

    override fun doWork(): Result {
        // A missing key among the four fails the job before anything is written.
        val kind = inputData.getString(KEY_KIND) ?: return Result.failure()
        val region = inputData.getString(KEY_REGION) ?: return Result.failure()
        val dates = inputData.getStringArray(KEY_DATES) ?: return Result.failure()
        val titles = inputData.getStringArray(KEY_TITLES) ?: return Result.failure()
        // zip pairs by position and stops at the shorter array: three dates with two titles store
        // two entries.
        dates.zip(titles).forEach { (date, title) -> database!!.addEntry(kind, region, date, title) }
        return Result.success()
    }

    companion object {
        const val KEY_KIND = "kind"
        const val KEY_REGION = "region"
        const val KEY_DATES = "dates"
        const val KEY_TITLES = "titles"
    }
}
