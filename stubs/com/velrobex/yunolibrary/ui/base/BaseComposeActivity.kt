// Stand-in: the maker's base screen (its UI library cannot be had here). A platform Activity that keeps
// its view models in a ViewModelStore and shows alert dialogs and a loading spinner with the platform's dialogs.
package com.velrobex.yunolibrary.ui.base

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.calendar.text.UiText

open class BaseComposeActivity : Activity(), ViewModelStoreOwner {
    /** Kept across a configuration change, as the platform keeps a non-configuration instance. */
    override val viewModelStore by lazy { lastNonConfigurationInstance as? ViewModelStore ?: ViewModelStore() }

    override fun onRetainNonConfigurationInstance(): Any = viewModelStore

    /** A dialog with [title] and [message] whose OK button runs [onConfirm]. */
    fun showAlertDialog(title: UiText, message: UiText, onConfirm: () -> Unit): AlertDialog =
        AlertDialog.Builder(this)
            .setTitle(title.asString(this))
            .setMessage(message.asString(this))
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .show()

    private var loading: ProgressDialog? = null

    /** A spinner that stays until [dismissLoading]. */
    fun showLoading() {
        loading = loading ?: ProgressDialog(this).apply { setCancelable(false); show() }
    }

    fun dismissLoading() {
        loading?.dismiss()
        loading = null
    }

    fun getActivity(): Activity = this

    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) viewModelStore.clear()
    }

    companion object {
        /** Logs that [activity] shows the screen [screenName]. */
        @JvmStatic
        fun logScreenView(activity: BaseComposeActivity, screenName: String) =
            app.calendar.analytics.Analytics.logScreen(activity, screenName, null)
    }
}
