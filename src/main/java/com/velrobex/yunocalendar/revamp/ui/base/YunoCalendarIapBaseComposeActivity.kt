/*
 * Shows a one-button AlertDialog titled with the error string and carrying the throwable's
 * message, or its toString when the message is null.
 */
package com.velrobex.yunocalendar.revamp.ui.base

import android.app.AlertDialog
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

/** The app's base screen: shows errors and the lost-connection message in dialogs. */
open class YunoCalendarIapBaseComposeActivity : BaseComposeActivity() {

    /**
     * onDismiss runs only from the OK button, not when the dialog is cancelled another way.
     */
    fun showError(throwable: Throwable, onDismiss: (() -> Unit)?): AlertDialog =
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(throwable.message ?: throwable.toString())
            .setPositiveButton(android.R.string.ok) { _, _ -> onDismiss?.invoke() }
            .show()

    fun handleException(exception: NetworkConnectionException): AlertDialog = showError(exception, null)
}
