/*
 * Holds a registration form as data-bound text fields plus the chosen date. updateDate stores the
 * date and formats it into dateText, using a pattern from string resources and the stored locale;
 * on request it also saves the date through AppUtils.
 */
package com.velrobex.yunocalendar.revamp.ui.registration

import androidx.databinding.ObservableField
import base.BaseViewModel
import com.velrobex.indonesiacalendar.R
import data.AppDataManager
import data.DataManager
import scheduler.SchedulerProvider
import utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Date

class RegistrationViewModel constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {

    var selectedDate: Date? = null

    val fullName: ObservableField<String> = ObservableField("")

    val email: ObservableField<String> = ObservableField("")

    val password: ObservableField<String> = ObservableField("")

    val confirmPassword: ObservableField<String> = ObservableField("")

    val dateText: ObservableField<String> = ObservableField("")

    val phone: ObservableField<String> = ObservableField("")

    val address: ObservableField<String> = ObservableField("")

    val city: ObservableField<String> = ObservableField("")

    val country: ObservableField<String> = ObservableField("")

    val zipCode: ObservableField<String> = ObservableField("")

    init {
        setIsError(false)

        setIsLoading(true)
    }

    fun updateDate(date: Date, updateDatabase: Boolean) {
        selectedDate = date
        // The cast throws if dataManager is not an AppDataManager.
        val appDataManager = dataManager as AppDataManager
        // The formatter is built on every call, so a changed locale or pattern applies at the next
        // update.
        val dateFormat = SimpleDateFormat(
            context.getString(R.string.date_format_pattern),
            appDataManager.getLocale()
        )
        val formattedDate = dateFormat.format(selectedDate)
        dateText.set(formattedDate)

        // When false, only selectedDate and dateText change and nothing is saved.
        if (updateDatabase) {
            AppUtils.saveDate(appDataManager.context, date)
        }
    }
}
