/*
 * Backs a data-bound onboarding screen whose visibility is driven by observable flags and inputs.
 * Each step sets a group of flags first, then does its work: checking the account, testing the
 * entered name, syncing data on the IO dispatcher, or navigating to the main screen through the
 * attached navigator.
 */
package com.velrobex.yunocalendar.revamp.ui.onboarding

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import appdata.DataManager
import base.BaseNavigatorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onboarding.OnBoardingNavigator
import scheduler.SchedulerProvider

class OnBoardingViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseNavigatorViewModel<OnBoardingNavigator>(
    dataManager,
    schedulerProvider
) {
    val showProgress = ObservableBoolean(false)
    val showContent = ObservableBoolean(false)
    val showEmptyState = ObservableBoolean(false)
    val showErrorState = ObservableBoolean(false)
    val showRetryState = ObservableBoolean(false)
    val inputName = ObservableField("")
    val inputEmail = ObservableField("")
    val inputPhone = ObservableField("")
    val inputCode = ObservableField("")
    val isNameValid = ObservableBoolean(false)
    val isEmailValid = ObservableBoolean(false)
    val selectedOption = ObservableField("")

    init {
        setLoading(false)
        setInitialized(true)
    }

    /**
     * Shows the content when the account check fails; returns true in that case.
     */
    suspend fun verifyAccount(): Boolean {
        val isAccountValid = dataManager.verifyAccountSuspend()

        if (!isAccountValid) {
            showProgress.set(false)
            showContent.set(true)
            showErrorState.set(false)
            showRetryState.set(false)
        }

        // Returns true exactly when the check failed, the same case in which the content is shown.
        return !isAccountValid
    }

    /**
     * Shows the error state when a name has been entered; returns true in that case.
     */
    fun validateNameInput(): Boolean {
        // Null and the empty string both count as missing, so a name of only spaces still counts
        // as entered.
        val hasName = !TextUtils.isEmpty(inputName.get())

        if (hasName) {
            showProgress.set(false)
            showContent.set(false)
            showErrorState.set(true)
            showRetryState.set(false)
        }
        return hasName
    }

    suspend fun loadOnboardingData(): Any? {
        showProgress.set(false)
        showContent.set(false)
        showEmptyState.set(true)
        showErrorState.set(false)
        showRetryState.set(false)

        // The flags change before the dispatcher switch; only the sync runs on IO, and its result
        // is returned unchanged.
        return withContext(Dispatchers.IO) {
            dataManager.syncAll()
        }
    }

    fun onContinueClicked() {
        showProgress.set(false)
        showErrorState.set(false)
        showRetryState.set(false)
        setInitialized(true)

        // Does nothing when no navigator is attached; the flags above are still reset.
        view?.navigateToMain()
    }
}
