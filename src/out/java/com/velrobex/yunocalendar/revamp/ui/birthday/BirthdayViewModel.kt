/*
 * Builds the state a birthday screen reads and routes that screen's errors to logout, event-bus
 * posts or the hosting activity. The init block starts a birthday sync and then wires each
 * StateFlow. The loading flag follows the repository's sync flag, the list state combines search
 * text, refresh flag and reminder availability, and the details state switches to the data
 * manager's birthday flow for the latest query. Inputs are kept as a MutableStateFlow for the UI
 * to write, paired with a read-only view of it. handleError picks a path by exception type and,
 * for some types, by error code.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import androidx.lifecycle.viewModelScope

import birthdaystate.BirthdayDetailsInitialState
import birthdaystate.BirthdayListInitialState
import birthdaystate.BirthdayListState

import com.velrobex.indonesiacalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.AuthorisationException
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity

import data.AppDataManager
import data.DataManager

import errorhandling.ErrorOrigin

import java.util.Calendar

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import repository.DefaultBirthdayRepository
import repository.DefaultBirthdaySyncRepository

import sharing.defaultSharingStarted

import viewmodel.BaseViewModel

/**
 * dataManager must be an AppDataManager holding the Default repository classes, since the init
 * block casts to them and a mismatch throws ClassCastException.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class BirthdayViewModel(
    dataManager: DataManager,
) : BaseViewModel(dataManager) {

    val isLoading: StateFlow<Boolean>

    // The user input
    val searchText: MutableStateFlow<String>

    /**
     * The UI writes this flow; isRefreshingLiveData is its read-only view that feeds birthdayList,
     * so each change yields a new list state.
     */
    val isRefreshing: MutableStateFlow<Boolean>
    val isRefreshingLiveData: StateFlow<Boolean>

    /**
     * Starts at the moment of construction, with the time of day included.
     */
    val selectedDate: MutableStateFlow<Calendar>
    val selectedDateLiveData: StateFlow<Calendar>

    val isError: MutableStateFlow<Boolean>
    val isErrorLiveData: StateFlow<Boolean>

    val isEmpty: MutableStateFlow<Boolean>
    val isEmptyLiveData: StateFlow<Boolean>

    val isDialogShown: MutableStateFlow<Boolean>
    val isDialogShownLiveData: StateFlow<Boolean>

    val errorMessage: MutableStateFlow<String?>
    val errorMessageLiveData: StateFlow<String?>

    /**
     * Re-read from the sync repository each time the sync DAO emits; 0 until the first read.
     */
    val syncTimestamp: StateFlow<Long>

    /**
     * Holds BirthdayListInitialState until all three combined inputs have emitted, then is rebuilt
     * on any change.
     */
    val birthdayList: StateFlow<Any>

    val birthdayDetails: StateFlow<Any>

    var selectedTitle: String

    var currentCalendar: Calendar

    init {
        // Runs concurrently with the rest of init, so the flows below are built without waiting
        // for the sync.
        viewModelScope.launch {
            (dataManager as AppDataManager).syncBirthdays()
        }
        val appDataManager = dataManager as AppDataManager
        isLoading = (appDataManager.birthdayRepository as DefaultBirthdayRepository).syncInProgress
            .mapLatest { inProgress -> inProgress }
            .stateIn(viewModelScope, defaultSharingStarted, false)
        searchText = MutableStateFlow("")
        val searchTextState = searchText.asStateFlow()
        isRefreshing = MutableStateFlow(false)
        isRefreshingLiveData = isRefreshing.asStateFlow()
        selectedDate = MutableStateFlow(Calendar.getInstance())
        selectedDateLiveData = selectedDate.asStateFlow()
        isError = MutableStateFlow(false)
        isErrorLiveData = isError.asStateFlow()
        isEmpty = MutableStateFlow(false)
        isEmptyLiveData = isEmpty.asStateFlow()
        isDialogShown = MutableStateFlow(false)
        isDialogShownLiveData = isDialogShown.asStateFlow()
        errorMessage = MutableStateFlow(null)
        errorMessageLiveData = errorMessage.asStateFlow()
        val reminderSettings = appDataManager.getReminderSettingsFlow()
        // True only when a user is present and reminders are enabled; false until both sources
        // emit.
        val isReminderAvailable = combine(appDataManager.userFlow, reminderSettings) { user, settings ->
            user != null && settings.reminderEnabled
        }.stateIn(viewModelScope, defaultSharingStarted, false)
        val syncRepository = appDataManager.birthdaySyncRepository as DefaultBirthdaySyncRepository
        // The empty catch absorbs an error from observeAll, so collectors see no failure and the
        // timestamp keeps its last value.
        syncTimestamp = syncRepository.dao.observeAll()
            .catch { }
            .mapLatest { syncRepository.getLastSyncTimestamp() }
            .stateIn(viewModelScope, defaultSharingStarted, 0L)
        // searchTextState and isRefreshingLiveData must already be assigned here, which is why the
        // plain flows are set up first.
        birthdayList = combine(searchTextState, isRefreshingLiveData, isReminderAvailable) { query, refreshing, reminderAvailable ->
            BirthdayListState(query, refreshing, reminderAvailable)
        }.stateIn(viewModelScope, defaultSharingStarted, BirthdayListInitialState)
        // flatMapLatest cancels the previous query's flow on each new text, so typing "a" then
        // "ab" leaves only the "ab" flow collected.
        birthdayDetails = searchTextState
            .flatMapLatest { query -> dataManager.getBirthdaysFlow(query) }
            .stateIn(viewModelScope, defaultSharingStarted, BirthdayDetailsInitialState)
        selectedTitle = ""
        currentCalendar = Calendar.getInstance()
    }

    /**
     * When navigator is null, the onError and showError calls are skipped, but logout and event
     * posts still happen.
     */
    fun handleError(e: Exception, origin: ErrorOrigin) {
        // Tested before YunoCalendarThrowable, so an exception matching both takes this branch.
        if ((e as Any) is AuthenticationThrowable) {
            // Launched and not awaited, so onError below can run before logout completes.
            viewModelScope.launch { logout() }
            val navigator = navigator
            if (navigator != null) {
                (navigator as YunoCalendarIapBaseComposeActivity).onError(e, origin)
            }
        } else if ((e as Any) is YunoCalendarThrowable) {
            val throwable = (e as Any) as YunoCalendarThrowable
            // Error code 7 or 12 leads to the logout path in the else branch. Other codes go on to
            // the check below.
            if (throwable.errorCode != 7 && throwable.errorCode != 12) {
                if (e is MyClientRequestException) {
                    val code = e.code
                    // A MyClientRequestException is checked again by its own code, which can still
                    // lead to logout here.
                    if (code != 7 && code != 12) {
                        val navigator = navigator
                        if (navigator != null) {
                            (navigator as YunoCalendarIapBaseComposeActivity).onError(e, origin)
                        }
                    } else {
                        viewModelScope.launch { logout() }
                        // The drawer header update is posted before the login-state message.
                        EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                        EventBus.getDefault().post(ShowLoginStateEvent(getString(R.string.home_screen_logout_message)))
                        val navigator = navigator
                        if (navigator != null) {
                            (navigator as YunoCalendarIapBaseComposeActivity).onError(e, origin)
                        }
                    }
                } else {
                    val navigator = navigator
                    if (navigator != null) {
                        (navigator as YunoCalendarIapBaseComposeActivity).onError(e, origin)
                    }
                }
            } else {
                viewModelScope.launch { logout() }
                EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                EventBus.getDefault().post(ShowLoginStateEvent(getString(R.string.home_screen_logout_message)))
                val navigator = navigator
                if (navigator != null) {
                    (navigator as YunoCalendarIapBaseComposeActivity).onError(e, origin)
                }
            }
        } else {
            // Only an AuthorisationException whose message contains the host-lookup text gets the
            // network error. Anything else falls through to onError.
            if (e is AuthorisationException) {
                val message = e.message!!
                // A failed host lookup means the device is offline
                if (message.contains("Unable to resolve host")) {
                    val navigator = navigator
                    if (navigator != null) {
                        val networkException = NetworkConnectionException((dataManager as AppDataManager).context)
                        (navigator as YunoCalendarIapBaseComposeActivity).showError(networkException)
                    }
                    // Returning skips the generic onError below, so the offline case shows one
                    // error.
                    return
                }
            }
            val navigator = navigator
            if (navigator != null) {
                (navigator as YunoCalendarIapBaseComposeActivity).onError(e, origin)
            }
        }
    }
}
