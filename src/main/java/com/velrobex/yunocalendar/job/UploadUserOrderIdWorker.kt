/*
 * Passes the input order id to the shared upload helper under the field name "orderId", which is
 * also the input key, and returns that helper's Result; a missing value passes null.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.WorkerParameters
import app.calendar.data.CalendarRepository
import jobs.BackgroundWorker
import jobs.upload

/** Sends the purchase order id (the input) to the signed-in account. */
class UploadUserOrderIdWorker(context: Context, workerParameters: WorkerParameters) :
    BackgroundWorker(context, workerParameters) {
    override fun doWork(): Result {
        val repository = dataSource as CalendarRepository
        return upload(repository, "orderId", inputData.getString(KEY_ORDER_ID))
    }

    companion object {
        const val KEY_ORDER_ID = "orderId"
    }
}
