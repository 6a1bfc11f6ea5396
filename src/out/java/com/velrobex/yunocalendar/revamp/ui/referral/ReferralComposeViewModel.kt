/*
 * Exposes the screen state as a StateFlow that holds Loading until getReferrals returns and then a
 * Success wrapping its result; the upstream emits once, so later data changes do not reach it.
 */
package com.velrobex.yunocalendar.revamp.ui.referral

import androidx.lifecycle.viewModelScope
import base.BaseComposeViewModel
import data.DataManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import sharing.SharingDefaults

class ReferralComposeViewModel(
    dataManager: DataManager
) : BaseComposeViewModel(dataManager) {

    // Loads the referrals once and maps them into the screen state.
    val uiState: StateFlow<ReferralUiState> = flow {
        emit(dataManager.getReferrals())
    }.map { referrals ->
        ReferralUiState.Success(referrals)
    }.stateIn(viewModelScope, SharingDefaults.started, ReferralUiState.Loading)
}
