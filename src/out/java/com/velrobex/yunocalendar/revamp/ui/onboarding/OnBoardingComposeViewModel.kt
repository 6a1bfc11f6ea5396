package com.velrobex.yunocalendar.revamp.ui.onboarding

import androidx.lifecycle.viewModelScope
import appdata.DataManager
import base.BaseComposeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.MainNavigator
import onboarding.OnBoardingUiState
import onboarding.OnBoardingUiState.Error
import onboarding.OnBoardingUiState.Loading
import onboarding.OnBoardingUiState.Retry
import util.Quadruple

/**
 * ViewModel for the Compose-based onboarding screen.
 */
class OnBoardingComposeViewModel(dataManager: DataManager) : BaseComposeViewModel<MainNavigator>(dataManager) {

    private val mutableUiState = MutableStateFlow<OnBoardingUiState>(Loading)
    val uiState: StateFlow<OnBoardingUiState> = mutableUiState.asStateFlow()

    /**
     * Loads the application data through the data manager.
     */
    suspend fun loadAppData() = dataManager.syncAll()

    /**
     * Navigate to main activity.
     */
    fun goToMainScreen() {
        // Setting Loading first makes retryLoading and resumeAfterError ignore any later taps,
        // since they act only on Retry or Error.
        mutableUiState.update {
            Loading
        }
        view?.navigateToMain()
    }

    /**
     * Complete onboarding and navigate to home.
     */
    fun completeOnboarding() {
        mutableUiState.update {
            Loading
        }
        // The launch is not awaited, so navigation to home starts before completeOnboardingSuspend
        // finishes.
        viewModelScope.launch {
            dataManager.completeOnboardingSuspend()
        }
        view?.navigateToHome()
    }

    /**
     * Verifies the account. Returns true when the check failed and the error state is shown.
     */
    suspend fun checkOnboardingStatus(): Boolean {
        val isAccountValid = dataManager.verifyAccountSuspend()

        // The Error retry callback leads back here through resumeAfterError, so a failed check can
        // be repeated as often as the user taps.
        return if (!isAccountValid) {
            mutableUiState.update {
                OnBoardingUiState.Error(
                    onRetry = { resumeAfterError() },
                )
            }
            true
        } else {
            false
        }
    }

    /**
     * Shows the user details from the navigator when a name is available.
     * Returns false when the name is missing or blank.
     */
    fun submitDetailsIfValid(): Boolean {
        val navigator = view
        // With no navigator attached, every field is null, so the blank-name check below returns
        // false and the state is left as it was.
        val userDetails = if (navigator != null) {
            Quadruple(navigator.userName, navigator.userEmail, navigator.userPlatform, navigator.userGlobalId)
        } else {
            Quadruple<String?, String?, String?, String?>(null, null, null, null)
        }
        val (userName, userEmail, userPlatform, userGlobalId) = userDetails

        if (userName.isNullOrBlank()) {
            return false
        }

        // Missing email, platform or id become empty strings, and editing the name runs this
        // method again.
        mutableUiState.update {
            OnBoardingUiState.Content(
                nameInput = userName,
                userEmail = userEmail ?: "",
                userPlatform = userPlatform ?: "",
                userGlobalId = userGlobalId ?: "",
                onNameChanged = { submitDetailsIfValid() },
                onSubmit = { completeOnboarding() },
                onRetry = { retryLoading() },
            )
        }

        return true
    }

    /**
     * Returns false when the permission step is already done or both permissions are granted.
     * Otherwise shows the permission requests and returns true.
     */
    suspend fun checkPermissionSetup(): Boolean {
        if (dataManager.isPermissionSetupCompleted()) {
            return false
        }
        // The sync runs in viewModelScope alongside the permission checks below, and this function
        // does not wait for it.
        viewModelScope.launch {
            loadAppData()
        }
        view?.checkPermissions()

        // A null from either flow counts as not granted.
        val isSecondaryPermissionGranted = dataManager.secondaryPermissionGranted.first() ?: false
        val isPrimaryPermissionGranted = dataManager.primaryPermissionGranted.first() ?: false

        return if (isPrimaryPermissionGranted && isSecondaryPermissionGranted) {
            false
        } else {
            mutableUiState.update {
                // The two flags mean "still missing", so each is the negation of its grant.
                OnBoardingUiState.Permissions(
                    !isPrimaryPermissionGranted,
                    !isSecondaryPermissionGranted,
                    { view?.checkPermissions() },
                    { goToMainScreen() },
                )
            }
            true
        }
    }

    /**
     * Shows the retry state and runs the data synchronization in the background.
     */
    suspend fun startDataSync() {
        // Retry is set before the sync starts and is not changed here when the sync ends.
        mutableUiState.update {
            OnBoardingUiState.Retry(
                onRetry = { retryLoading() },
            )
        }

        withContext(Dispatchers.IO) {
            loadAppData()
        }
    }

    /**
     * Retry the data synchronization while the retry state is shown.
     */
    fun retryLoading() {
        // After the first tap the state becomes Loading, so repeated taps do not start a second
        // sync.
        if (uiState.value is Retry) {
            mutableUiState.update {
                Loading
            }
            viewModelScope.launch {
                startDataSync()
            }
        }
    }

    /**
     * Repeat the account check while the error state is shown.
     */
    fun resumeAfterError() {
        if (uiState.value is Error) {
            mutableUiState.update {
                Loading
            }
            viewModelScope.launch {
                checkOnboardingStatus()
            }
        }
    }
}
