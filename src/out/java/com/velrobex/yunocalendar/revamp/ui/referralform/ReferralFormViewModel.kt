package com.velrobex.yunocalendar.revamp.ui.referralform

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.velrobex.yunocalendar.revamp.data.remote.model.Referral
import com.velrobex.yunolibrary.ui.base.BaseActivity
import data.DataManager
import kotlinx.coroutines.launch
import scheduler.SchedulerProvider

class ReferralFormViewModel constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {

    var referral: Referral? = null

    val inputText: ObservableField<String> = ObservableField("")

    val otherText: ObservableField<String> = ObservableField("")

    init {
        setIsError(false)

        setIsLoading(true)
    }

    fun submit() {
        // A null field counts as empty, so a null input sends nothing.
        val text = inputText.get() ?: ""

        // With empty input there is no progress dialog and no request.
        if (text.isNotEmpty()) {
            (navigator as BaseActivity<*, *>?)?.showProgressDialog()
            viewModelScope.launch {
                // Reads inputText again, so the text present when the coroutine runs is what gets
                // sent. The progress dialog hides once the request ends, whether or not it failed.
                try {
                    referral = dataManager.getReferral(inputText.get().orEmpty())
                } finally {
                    (navigator as BaseActivity<*, *>?)?.hideProgressDialog()
                }
            }
        }
    }
}
