/*
 * Handles lifecycle events for the settings view model. On creation it starts loading content in
 * the view model's scope, and on every resume it sets or clears the notification-permission
 * message. The observer holds no state besides the view model, so it acts only while it is
 * registered with a lifecycle.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.velrobex.indonesiacalendar.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.calendar.logging.DebugLog
import app.calendar.text.StringResourceText as StringResourceMessage

internal class SettingsScreenObserver(
    private val viewModel: SettingsComposeViewModel,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                DebugLog.d("displayContent")
                // The load runs in viewModelScope, so it outlives the lifecycle owner until the
                // view model is cleared.
                viewModel.viewModelScope.launch { viewModel.loadContent() }
            }
            Lifecycle.Event.ON_RESUME -> {
                DebugLog.d("onResumeUpdateFields")
                // Show a message while notification permission is missing; clear it once granted.
                val message =
                    if (viewModel.preferencesRepository.isNotificationPermissionGranted.value != true) {
                        StringResourceMessage(R.string.notification_permission_not_granted)
                    } else {
                        null
                    }
                // Overwrites any earlier message, including one set elsewhere.
                viewModel.errorMessage.update { message }
            }
            else -> Unit
        }
    }
}
