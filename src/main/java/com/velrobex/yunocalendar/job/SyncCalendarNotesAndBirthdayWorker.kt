/*
 * Blocks its worker thread on refreshNotes(true); the job succeeds when that returns and asks
 * WorkManager to retry on any Exception.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.WorkerParameters
import app.calendar.data.CalendarRepository
import app.calendar.data.refreshNotes
import jobs.BackgroundWorker
import kotlinx.coroutines.runBlocking

/** Brings the signed-in account's birthday from the server to the device; retries while the server cannot be reached. */
class SyncCalendarNotesAndBirthdayWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    override fun doWork(): Result {
        val repository = dataSource as CalendarRepository
        return try {
            runBlocking { repository.refreshNotes(true) }
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
