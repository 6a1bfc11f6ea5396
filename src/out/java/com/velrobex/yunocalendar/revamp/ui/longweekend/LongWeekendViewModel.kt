package com.velrobex.yunocalendar.revamp.ui.longweekend

import androidx.lifecycle.viewModelScope
import base.BaseComposeViewModel
import data.DataManager
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import sharing.DefaultSharingStarted
import weekend.LongWeekendLoading

class LongWeekendViewModel(
    appDataManager: DataManager,
) : BaseComposeViewModel(appDataManager) {

    private val mutableYear = MutableStateFlow(Calendar.getInstance().get(Calendar.YEAR))
    val year = mutableYear.asStateFlow()

    val longWeekends: StateFlow<Any>

    init {
        val isLoading = MutableStateFlow(false)
        // flatMapLatest restarts the fetch whenever the year changes, reading the loading flag at
        // that moment. LongWeekendLoading is the value until the first emission.
        longWeekends = year.flatMapLatest { selectedYear ->
            dataManager.getLongWeekends(selectedYear, isLoading.value)
        }.stateIn(viewModelScope, DefaultSharingStarted, LongWeekendLoading)
    }

    fun setYear(year: Int) {
        mutableYear.value = year
    }
}
