package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.WorkerParameters
import jobs.BackgroundWorker

class UpdateAdsLoadingParameterWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    override fun doWork(): Result = Result.success()
}
