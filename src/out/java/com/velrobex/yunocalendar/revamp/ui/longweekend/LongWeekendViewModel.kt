package com.velrobex.yunocalendar.revamp.ui.longweekend

import androidx.lifecycle.viewModelScope
import base.BaseComposeViewModel
import data.DataManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import sharing.DefaultSharingStarted
import weekend.LongWeekendLoading

class LongWeekendViewModel(
    appDataManager: DataManager,
) : BaseComposeViewModel(appDataManager) {

    private val mutableYear = MutableStateFlow(0)
    val year = mutableYear.asStateFlow()

    init {
        val isLoading = MutableStateFlow(false)
        // flatMapLatest restarts the fetch whenever loading changes, reading year.value at that
        // moment. A change to year alone starts no new fetch. LongWeekendLoading is the value
        // until the first emission.
        isLoading.asStateFlow().flatMapLatest { loading ->
            dataManager.getLongWeekends(year.value, loading)
        }.stateIn(viewModelScope, DefaultSharingStarted, LongWeekendLoading)
    }
}
