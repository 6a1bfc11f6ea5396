package com.velrobex.yunocalendar.revamp.ui.main

import android.app.FragmentManager
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.calendar.core.MainNavigator
import app.calendar.core.MainViewModel
import app.calendar.core.YearPageReady
import app.calendar.data.CalendarRepository
import app.calendar.dialog.DialogConfig
import app.calendar.navigation.NavControllerNavigator
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The main screen: creates the data layer and MainViewModel, is its navigator, sets it going and
 * shows its state (today's date, notices, the user and the year page).
 */
class Main2Activity : YunoCalendarIapBaseComposeActivity(), MainNavigator {

    lateinit var viewModel: MainViewModel
    lateinit var screenText: TextView
    private val screenNavigator = NavControllerNavigator()
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = CalendarRepository(applicationContext)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(screenNavigator, repository) as T
        })[MainViewModel::class.java]
        viewModel.navigator = this
        screenText = TextView(this)
        setContentView(screenText)
        viewModel.updateTodayDateText()
        viewModel.updateYearPage(false)
        viewModel.startLoading()
        scope.launch { viewModel.sessionState.collect { viewModel.updateUserInfo(it) } }
        scope.launch {
            combine(viewModel.uiState, viewModel.userInfo, viewModel.yearPageState) { _, _, _ -> describeScreen() }
                .collect { screenText.text = it }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        viewModel.navigator = null
        super.onDestroy()
    }

    /** The main screen's state as text. */
    fun describeScreen(): String {
        val state = viewModel.uiState.value
        val user = viewModel.userInfo.value
        val page = viewModel.yearPageState.value
        return listOf(
            getString(R.string.today_is, state.todayText),
            getString(R.string.notices, state.notices.joinToString { it.type.name }),
            user.greetingText.asString(this),
            user.statusText.asString(this),
            if (page is YearPageReady) getString(R.string.year_page, page.year, page.items.size) else getString(R.string.just_a_moment),
            if (state.isRefreshing) getString(R.string.just_a_moment) else "",
        ).filter { it.isNotEmpty() }.joinToString("\n")
    }

    // Members MainViewModel's drawer menu calls.
    val dialogConfig = DialogConfig()

    val supportFragmentManager: FragmentManager get() = fragmentManager

    var isDrawerVisible = true
        private set

    fun getScreenNavigator(): NavControllerNavigator = screenNavigator

    fun openSearch() {
    }

    fun openGifts() {
    }

    fun setDrawerVisible(visible: Boolean) {
        isDrawerVisible = visible
    }
}
