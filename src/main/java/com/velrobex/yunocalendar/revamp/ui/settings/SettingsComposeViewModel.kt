/*
 * Builds the settings screen state by combining the base UI state, the user's full name and a
 * loading pair, and attaches the settings last read from storage. Construction mirrors the
 * full-name flow into nameState, sets the title and clears the loading flag; loadContent later
 * reads stored settings on the IO dispatcher and republishes them through the loading pair.
 * settingsState is a plain field, so a new Success picks it up only when one of the combined flows
 * emits.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import account.LoginType
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseComposeViewModel
import data.AppDataManager
import data.DataManager
import input.TextInputState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import sharing.SharingDefaults
import utils.AppUtils

class SettingsComposeViewModel(
    savedStateHandle: SavedStateHandle,
    dataManager: DataManager
) : BaseComposeViewModel(dataManager) {

    private var lastUpdated: Long = 0

    private var titleText: String? = null
    private var subtitleText: String? = null
    private var isEnabled: Boolean = false

    /**
     * Read once when the model is created; every Success carries this same value, which is null if
     * no entry was saved.
     */
    private val message: String? = savedStateHandle["message"]

    private val nameState = MutableStateFlow<String?>(null)

    /**
     * First holds the text of the last loaded settings and second holds the loading flag; it
     * starts as (null, true).
     */
    private val isLoadingState = MutableStateFlow<Pair<String?, Boolean>>(Pair(null, true))

    private val emailState = MutableStateFlow("")
    val emailFlow = emailState.asStateFlow()

    private val errorState = MutableStateFlow(TextInputState(""))
    val errorFlow = errorState.asStateFlow()

    private val titleState = MutableStateFlow("")
    val titleFlow = titleState.asStateFlow()

    private val dateState = MutableStateFlow<String?>(null)
    val dateFlow = dateState.asStateFlow()

    private var settingsState = ComposeSettings(
        null, false, null, true, false, false, false, LoginType.UNKNOWN, false, null, true, null, false, "",
        false, "", null, "", false, false, false
    )

    init {
        viewModelScope.launch {
            (dataManager as AppDataManager).fullNameFlow.collect { fullName ->
                nameState.value = fullName
            }
        }

        viewModelScope.launch {
            refreshTitle()
        }

        viewModelScope.launch {
            // Clears the flag without waiting for loadContent, so until loadContent runs the state
            // shows not loading with the default settings.
            isLoadingState.update { state -> state.copy(second = false) }
        }
    }

    val uiState: StateFlow<SettingsUiState> =
        combine(
            flowOf(null),
            baseUiState,
            nameState.asStateFlow(),
            isLoadingState.asStateFlow()
        ) { _, baseState, fullName, loading ->
            Triple(baseState, fullName, loading)
        }.mapLatest { (baseState, fullName, loading) ->
            SettingsUiState.Success(
                baseState = baseState,
                fullName = fullName,
                isLoading = loading.second,
                message = message,
                settings = settingsState
            )
        }.stateIn(viewModelScope, SharingDefaults.started, SettingsUiState.Loading)

    private var pendingMessage = ""

    fun refreshTitle() {
        titleState.update {
            // Replaces the title outright and ignores the previous value; the cast throws if
            // dataManager is not an AppDataManager.
            val appDataManager = dataManager as AppDataManager
            AppUtils.localizedText(appDataManager.context, appDataManager.getLocale())
        }
    }

    /** Reads the stored preferences into the settings that every new Success carries. */
    suspend fun loadContent() {
        isLoadingState.update { state -> state.copy(second = true) }
        settingsState = withContext(Dispatchers.IO) { storedSettings(dataManager as AppDataManager) }
        // The loaded settings' text marks the pair, so new settings emit even where no collector saw
        // the loading step.
        isLoadingState.value = Pair(settingsState.toString(), false)
    }
}
