/*
 * Holds a referral, an edit-mode flag and data-bound text fields for name, email, phone and code,
 * plus two flags; construction clears the base error state and sets the base loading flag.
 */
package com.velrobex.yunocalendar.revamp.ui.referral

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import base.BaseViewModel
import com.velrobex.yunocalendar.revamp.data.remote.model.Referral
import data.DataManager
import scheduler.SchedulerProvider

class ReferralViewModel constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {

    var referral: Referral? = null

    var isEditMode: Boolean = false

    val nameText: ObservableField<String> = ObservableField("")

    val emailText: ObservableField<String> = ObservableField("")

    val phoneText: ObservableField<String> = ObservableField("")

    val codeText: ObservableField<String> = ObservableField("")

    /**
     * Starts false; the init call to setIsLoading goes to BaseViewModel and never sets this field.
     */
    val isLoading: ObservableBoolean = ObservableBoolean(false)

    val isEnabled: ObservableBoolean = ObservableBoolean(false)

    init {
        setIsError(false)

        setIsLoading(true)
    }
}
