/*
 * Base class for WorkManager workers that carries a nullable data source set after construction.
 * The upload helper maps the outcome of an account upload to a work result.
 */
package jobs

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.calendar.data.CalendarDataSource
import app.calendar.data.CalendarRepository

/** The app's background jobs: each runs once per request, against the data source that its provider sets. */
abstract class BackgroundWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    @JvmField
    var dataSource: CalendarDataSource? = null
}

/**
 * Sends [value] under [key] to the signed-in account: fails without a value or a signed-in user,
 * retries while the server cannot be reached.
 */
internal fun upload(repository: CalendarRepository, key: String, value: String?): ListenableWorker.Result = try {
    if (value != null && repository.uploadAccountValue(key, value)) ListenableWorker.Result.success()
    else ListenableWorker.Result.failure()
} catch (e: Exception) {
    // Any exception becomes retry, so WorkManager schedules the work again with backoff. A false
    // return instead ends the work as failed.
    ListenableWorker.Result.retry()
}
