package jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.calendar.data.CalendarDataSource

/** The app's background jobs: each runs once per request, against the data source that its provider sets. */
abstract class BackgroundWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    @JvmField
    var dataSource: CalendarDataSource? = null
}
