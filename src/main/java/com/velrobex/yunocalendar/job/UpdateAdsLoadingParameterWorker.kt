/*
 * Copies one input string into the repository's adsLoadingParameter and then reports success; when
 * the input has no value under KEY_PARAMETER, null is stored instead.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.WorkerParameters
import app.calendar.data.CalendarRepository
import jobs.BackgroundWorker

/** Keeps the ads loading parameter given in the input. */
class UpdateAdsLoadingParameterWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    override fun doWork(): Result {
        val repository = dataSource as CalendarRepository
        repository.adsLoadingParameter = inputData.getString(KEY_PARAMETER)
        return Result.success()
    }

    companion object {
        /**
         * Whoever enqueues this job must put the value under this key.
         */
        const val KEY_PARAMETER = "adsLoadingParameter"
    }
}
