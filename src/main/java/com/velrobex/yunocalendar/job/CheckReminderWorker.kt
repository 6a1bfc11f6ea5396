/*
 * Each run makes sure the notification channel exists, then posts one notification per reminder
 * the repository returns for today, titled with that reminder's title.
 */
package com.velrobex.yunocalendar.job

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkerParameters
import app.calendar.data.CalendarRepository
import jobs.BackgroundWorker

/** Shows a notification for each of today's reminders. */
class CheckReminderWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    override fun doWork(): Result {
        val repository = dataSource as CalendarRepository
        val notifications = applicationContext.getSystemService(NotificationManager::class.java)!!
        // Posting on Android 8 and later needs a channel; the id "reminder" also serves as its
        // visible name, and the channel is created again on every run.
        notifications.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT))
        // Each reminder's position in today's list is its notification id, so when a later run
        // posts three reminders they replace ids 0, 1 and 2 from an earlier run.
        repository.todayReminders().forEachIndexed { index, reminder ->
            notifications.notify(index, Notification.Builder(applicationContext, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(reminder.title)
                .build())
        }
        return Result.success()
    }

    companion object {
        const val CHANNEL = "reminder"
    }
}
