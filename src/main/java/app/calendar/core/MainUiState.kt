/*
 * Holds the immutable values that the main screen renders, plus the marker objects for the
 * loading, ready and idle states of the year pages, the year action, the almanac and today's
 * events. NoticeAction turns a notice card's code either into a view-model call or into one of the
 * main screen's click handlers, and NoticePredicate picks cards of one type out of a list.
 */
package app.calendar.core

import app.calendar.notice.NoticeCard
import app.calendar.notice.NoticeType
import app.calendar.notice.QuickAction
import app.calendar.text.UiText
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import java.util.Locale
import java.util.function.Predicate

/** What the main screen shows: its notice cards, quick actions, today's text and refresh state. */
data class MainUiState(
    val notices: List<NoticeCard>,
    val quickActions: List<QuickAction>,
    val todayText: String,
    val selectedDate: Pair<Any?, Any?>,
    val isRefreshing: Boolean,
    val countryCode: String,
    val locale: Locale,
    val isSyncing: Boolean,
)

/** The drawer header: the signed-in user (or none) with its greeting and status lines. */
data class UserInfo(val yunoUser: YunoUser?, val greetingText: UiText, val statusText: UiText)

/**
 * Loading and ready states come in pairs: a singleton while waiting, then a data class carrying
 * the year and its items.
 */
object YearPageLoading

data class YearPageReady(val year: Int, val items: List<*>)

object YearActionLoading

data class YearActionReady(val isEnabled: Boolean, val year: Int, val items: List<*>)

object AlmanacIdle

object AlmanacLoading

object TodayEventsIdle

/**
 * The action behind a notice card's button: which view model handles it and the action's code.
 * Codes 0/1 (app update: update, later), 6/7 (unused-app restriction: settings, cancel) and 8 (reminder
 * setup) run the main screen's click handlers; 2 runs the calendar data update and 4 asks for exact alarms;
 * the other codes have no action in this program's code and do nothing.
 */
data class NoticeAction(val viewModel: MainViewModel, val code: Int) {
    fun invoke() {
        // Codes for click handlers are renumbered into the handler's own kinds; for example, code
        // 6 becomes handler kind 4. Codes 2 and 4 return from inside the when, so they never reach
        // the handler below.
        val kind = when (code) {
            0 -> 6
            1 -> 7
            2 -> return viewModel.updateCalendarData()
            4 -> return viewModel.requestExactAlarmPermission()
            6 -> 4
            7 -> 5
            8 -> 2
            else -> return
        }
        // With no navigator nothing runs; the navigator must be a Main2Activity for the cast to
        // succeed.
        viewModel.navigator?.let { MainActivityClickLambda(it as Main2Activity, kind).invoke() }
    }
}

/** Matches notice cards by kind; kind 8 is the unused-app-restriction warning. */
class NoticePredicate(private val kind: Int) : Predicate<NoticeCard> {
    /**
     * A predicate of any kind other than 8 matches no card.
     */
    override fun test(card: NoticeCard): Boolean =
        kind == 8 && card.type == NoticeType.UNUSED_APP_RESTRICTION_WARNING
}
