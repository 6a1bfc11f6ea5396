package com.velrobex.yunocalendar.revamp.ui.main

import android.app.AlertDialog
import android.app.FragmentManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.calendar.core.CalendarCellCallback
import app.calendar.core.MainNavigator
import app.calendar.core.MainViewModel
import app.calendar.core.YearPageReady
import app.calendar.data.CalendarRepository
import app.calendar.dialog.DialogConfig
import app.calendar.navigation.NavControllerNavigator
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity
import java.util.Calendar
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
    private val screenNavigator = NavControllerNavigator(this)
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
        screenText.setOnClickListener { openYearMonthPicker() }
        viewModel.updateTodayDateText()
        viewModel.updateUserInfo(repository.sessionManager.state.value)
        viewModel.updateYearPage(false)
        viewModel.startLoading()
        scope.launch {
            combine(viewModel.uiState, viewModel.userInfo, viewModel.yearPageState, viewModel.yearEntries) { _, _, _, _ -> describeScreen() + describeYearTabs() }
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
        val searchIntent = Intent(this, DiscoverySearchActivity::class.java)
        searchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        overridePendingTransition(0, 0)
        startActivity(searchIntent)
    }

    fun openGifts() {
    }

    fun setDrawerVisible(visible: Boolean) {
        isDrawerVisible = visible
    }

    // Menu targets, dialogs, backup and picker (issue 4)
    /** Asks where to write the backup of notes and birthdays; the answer comes to onActivityResult. */
    fun chooseBackupFile() {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/json")
        startActivityForResult(intent.putExtra(Intent.EXTRA_TITLE, "notes-and-birthdays.json"), REQUEST_BACKUP_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri: Uri? = data?.data
        if (requestCode == REQUEST_BACKUP_FILE && resultCode == RESULT_OK && uri != null) {
            showLoading()
            viewModel.backUpNotesAndBirthdays(uri)
        }
    }

    fun showMessageDialog(title: String, message: String): AlertDialog =
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()

    /** Opens the year/month picker on the year page's year and this month. */
    fun openYearMonthPicker() {
        val today = Calendar.getInstance()
        val year = viewModel.selectedYear.value.takeIf { it != 0 } ?: today.get(Calendar.YEAR)
        viewModel.openYearMonthPicker(year, today.get(Calendar.MONTH) + 1)
    }

    /** A year (from [years]) and month (1 to 12) picker; OK hands both to [onPicked]. */
    fun showYearMonthPicker(years: IntArray, regionCode: String, year: Int, month: Int, onPicked: CalendarCellCallback) {
        val yearPicker = NumberPicker(this).apply {
            minValue = 0
            maxValue = years.size - 1
            displayedValues = years.map { it.toString() }.toTypedArray()
            value = years.indexOf(year).coerceAtLeast(0)
        }
        val monthPicker = NumberPicker(this).apply {
            minValue = 1
            maxValue = 12
            value = month
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.choose_year_month)
            .setView(LinearLayout(this).apply { addView(yearPicker); addView(monthPicker) })
            .setPositiveButton(android.R.string.ok) { _, _ -> onPicked.invoke(years[yearPicker.value], monthPicker.value) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun onYearMonthSelected(year: Int, month: Int) = viewModel.onYearSelected(year)

    fun onDateSelected(year: Int, month: Int, day: Int) = viewModel.onYearSelected(year)

    /** How many holidays the year page's year has. */
    fun describeYearTabs(): String {
        val page = viewModel.yearPageState.value as? YearPageReady ?: return ""
        val entry = viewModel.yearEntries.value.firstOrNull { it.second == page.year } ?: return ""
        return "\n" + getString(R.string.year_holidays, entry.third.size, entry.first)
    }

    companion object {
        const val REQUEST_BACKUP_FILE = 41
    }
}
