/*
 * Supplies WorkManager with workers built through injected providers, keyed by worker class name;
 * WorkManager calls createWorker each time it needs a worker for a job.
 */
package worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.di.WorkerProvider
import com.google.common.collect.ImmutableMap
import javax.inject.Provider

/**
 * WorkManager's factory: builds a worker through the provider bound to its class name; a name with
 * no provider is left to WorkManager's default factory.
 */
class AppWorkerFactory(private val workerFactories: ImmutableMap<String, Provider<*>>) : WorkerFactory() {
    /**
     * get() runs on every request, and its result must be a WorkerProvider, or the cast throws
     * ClassCastException.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? =
        (workerFactories[workerClassName]?.get() as WorkerProvider?)?.createWorker(appContext, workerParameters)
}
