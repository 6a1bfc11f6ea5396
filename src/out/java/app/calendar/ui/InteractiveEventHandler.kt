/*
 * Routes UI callbacks for several calendar screens through one callable object. Each instance
 * carries a caseIndex fixed at construction. invoke then casts its single argument and the bound
 * receiver to the types that case expects. It updates that receiver's state flows, launches
 * coroutine jobs in its viewModelScope, or calls into the hosting activity. Most cases read the
 * receiver's navigator, skip the activity-side work (analytics, confirmations, navigation,
 * sharing) when it is null, and still apply their state change. Two cases return a Boolean instead
 * of Unit, and a wrong receiver or argument type for the chosen case fails with
 * ClassCastException.
 */
package app.calendar.ui

import B.O0_2
import N.C0_2
import N.J0_2
import N.r0_2
import actions.ActionViewModel
import actions.UserAction
import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.viewModelScope
import birthday.BirthdayViewModel
import birthday.DeleteBirthdayJob
import calendar.CalendarViewModel
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.main.MainNavigator
import app.calendar.core.MainViewModel
import com.velrobex.yunocalendar.revamp.ui.main.YearActionsPageContentUiState
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import confirm.ConfirmCallback
import data.CalendarRepositoryImpl
import dates.DateKeys
import daydetail.DayDetailViewModel
import daydetail.DeleteNoteConfirm
import daydetail.SaveNoteJob
import daydetail.SaveStates
import dialogs.DialogCallback
import festival.FestivalCallback
import interactive.InteractiveViewModel
import interactive.YunoEventClickJob
import interactivestate.ToggleState
import interactivestate.ZodiacDialogShown
import java.time.LocalDate
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.DebugLog
import notes.NotesUiState
import notes.NotesViewModel
import notes.SaveStatus
import notes.UpdateNoteJob
import referfriend.ContactOption
import referfriend.ReferFriendAction
import referfriend.ReferFriendViewModel
import referfriend.ShareReferral
import support.SupportInfo
import text.ResourceText
import yearpager.NextYearPage
import yearpager.YearPageAction
import yunoevent.BirthdayItem
import yunoevent.EventItem
import yunoevent.FestivalItem
import yunoevent.NoteItem
import yunoevent.YunoEvent

/**
 * Subclasses FunctionReferenceImpl so one class can stand in for many one-argument function
 * references. The inherited receiver is the bound object, and caseIndex alone decides which branch
 * of invoke runs. Any caseIndex not matched by 0 through 28 falls into the final else branch,
 * which expects a FestDayItem and a DayDetailViewModel.
 */
public class InteractiveEventHandler(
    arity: Int,
    receiver: Any?,
    javaClass: Class<*>?,
    funName: String?,
    signatures: String?,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, javaClass, funName, signatures, flags),
    (Any?) -> Any? {
    /**
     * p1 is unchecked until each branch casts it, so the code that builds an instance must pair
     * the argument type with the caseIndex it chose.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 treats the number as the page to select directly, unlike case 1, which
                // treats it as a position into pageIds.
                val page = (p1 as Number).toInt()
                val instance = receiver as FestDayViewModel
                instance.selectPage(page)
                return Unit
            }
            1 -> {
                val position = (p1 as Number).toInt()
                val instance = receiver as FestDayViewModel
                // getOrNull turns an out-of-range position into null, so a stale or negative
                // position is ignored instead of throwing. With pageIds [10, 11, 12], position 1
                // selects page 11 and position 3 does nothing.
                val pageId = (instance.pageIds.value as List<*>).getOrNull(position) as Int?
                if (pageId != null) {
                    instance.selectPage(pageId)
                }
                return Unit
            }
            2 -> {
                val item = p1 as FestDayItem
                val instance = receiver as FestDayViewModel
                val activity = instance.navigator as MainNavigator?
                if (activity != null) {
                    // The texts are built only when a navigator exists. The festival title is
                    // resolved in the repository's current language, falls back to an empty string
                    // when the item has no title, and becomes the single format argument of desc.
                    val confirmBtnText = ResourceText(2131951686, arrayOf<Any>())
                    val titleText =
                        item.title?.resolve((instance.repository as CalendarRepositoryImpl).language) ?: ""
                    val desc = ResourceText(2131951685, arrayOf<Any>(titleText))
                    val okStr = ResourceText(android.R.string.ok, arrayOf<Any>())
                    val cancelStr = ResourceText(android.R.string.cancel, arrayOf<Any>())
                    // FestivalCallback captures this view model and this item alongside the texts
                    // handed to l7.d_2.R.
                    l7.d_2.R(
                        activity,
                        confirmBtnText,
                        desc,
                        okStr,
                        cancelStr,
                        FestivalCallback(4, instance, item),
                        null,
                    )
                }
                return Unit
            }
            3 -> {
                val item = p1 as FestDayItem
                val instance = this.receiver as FestDayViewModel

                val activity = instance.navigator as MainNavigator?
                if (activity != null) {
                    // The navigator is cast straight to Main2Activity, so a MainNavigator of any
                    // other type fails here with ClassCastException.
                    val mainActivity = (activity as Main2Activity)
                    mainActivity.openFestDayItem(item)
                }
                return Unit
            }
            4 -> {
                val day = (p1 as Number).toInt()
                val instance = receiver as CalendarViewModel
                val activity = instance.navigator as MainNavigator?
                if (activity != null) {
                    // The notes-icon click is logged only when a navigator exists, but the day is
                    // dispatched to noteDayClicks either way.
                    val mainActivity = (activity as BaseComposeActivity)
                    mainActivity.logEvent(
                        "Interactive Screen onNotesIconClick",
                        "Interactive Screen"
                    )
                }
                instance.noteDayClicks.dispatch(day)
                return Unit
            }
            5 -> {
                val zodiac = p1 as ChineseZodiac
                val instance = receiver as InteractiveViewModel
                val activity = instance.navigator as MainNavigator?
                if (activity != null) {
                    val clickText = "onChineseZodiacClick ${zodiac.zodiacName}"
                    (activity as BaseComposeActivity).logEvent(
                        clickText,
                        "Interactive Screen"
                    )
                }
                // toggleState is moved to DISABLED first. Only then is zodiacDialogState replaced
                // with a ZodiacDialogShown built from the clicked zodiac and the repository's
                // country.
                instance.toggleState.update { ToggleState.DISABLED }

                instance.zodiacDialogState.update {
                    // The country is read inside the update lambda, so it is fetched while the new
                    // state is built. update may run the lambda more than once if the flow changes
                    // concurrently.
                    val country = (instance.repository as CalendarRepositoryImpl).getCountry()
                    val isAvailable = "indonesia".startsWith("malaysia")
                    ZodiacDialogShown(zodiac, country, isAvailable)
                }
                return Unit
            }
            6 -> {
                val event = p1 as YunoEvent
                val instance = receiver as InteractiveViewModel

                // The analytics label comes from the event's concrete type. A YunoEvent that is
                // none of the four listed kinds logs with an empty suffix, as "onYunoEventClick ".
                val name = when (event) {
                    is EventItem -> "Event"
                    is FestivalItem -> "Festival"
                    is NoteItem -> "Note"
                    is BirthdayItem -> "Birthday"
                    else -> ""
                }

                val activity = instance.navigator as MainNavigator?
                if (activity != null) {
                    (activity as BaseComposeActivity).logEvent("onYunoEventClick $name", "Interactive Screen")
                }
                // The click is handled asynchronously by YunoEventClickJob in viewModelScope, so
                // this call returns before that work finishes, and the job is cancelled if the
                // view model is cleared.
                instance.viewModelScope.launch(block = YunoEventClickJob(event, instance, null))
                return Unit
            }
            7 -> {
                val region = p1 as Region
                val instance = receiver as InteractiveViewModel
                val activity = instance.navigator as MainNavigator?
                if (activity != null) {
                    val clickText = "onLongWeekendRegionSelected ${region.id}"
                    (activity as BaseComposeActivity).logEvent(
                        clickText,
                        "Interactive Screen"
                    )
                }
                // Only the region id is stored, replacing any earlier selection in
                // longWeekendRegionId.
                instance.longWeekendRegionId.update { region.id }
                return Unit
            }
            8 -> {
                val listener = p1 as Function0<*>
                val listeners = (receiver as AndroidComposeView).U0
                if (!listeners.i(listener)) {
                    listeners.c(listener)
                }
                return Unit
            }
            9 -> {
                // Case 9 reports whether focus moved. When q0.b_2.a matches the direction against
                // 7 or 8, no search runs and false is returned.
                val direction = (p1 as q0.b_2).a
                val instance = receiver as AndroidComposeView

                var moved = false
                if (!q0.b_2.a(direction, 7) && !q0.b_2.a(direction, 8)) {
                    // A direction that q0.d_2.J cannot map is an error and throws
                    // IllegalStateException instead of returning false.
                    val androidDirection: Int = q0.d_2.J(direction)
                        ?: throw IllegalStateException("Invalid focus direction".toString())
                    val focusedBounds = instance.B()
                    val rect: Rect? = if (focusedBounds != null) s0.M_2.C(focusedBounds) else null
                    val finder = FocusFinder.getInstance()
                    // Without bounds from B(), the search starts from the view that currently
                    // holds Android focus. With bounds, it starts from that rectangle, so the next
                    // view is found relative to that area.
                    val next: View? = if (rect == null) {
                        finder.findNextFocus(instance, instance.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(instance, rect, androidDirection)
                    }

                    if (next != null) {
                        // moved stays false when FocusFinder finds no candidate in that direction.
                        // Otherwise the result of q0.d_2.E for the found view decides it.
                        moved = q0.d_2.E(next, androidDirection, rect)
                    }
                }
                return moved
            }
            10 -> {
                val region = p1 as Region
                // Here the receiver is the activity itself, not a view model, and the region is
                // forwarded to it unchanged.
                val mainActivity = (receiver as Main2Activity)
                mainActivity.selectRegion(region)
                return Unit
            }
            11 -> {
                // Case 11 handles one key event in two stages. It first tries to turn a key-down
                // into typed text. Only if that yields nothing does it look up an edit command for
                // the key. The Boolean returned says whether the event was consumed.
                val keyEvent: KeyEvent = (p1 as C0.b_2).a
                val instance: r0_2 = receiver as r0_2

                var command: Z0.a_2? = null
                // Only ACTION_DOWN events (action 0) whose unicodeChar is not an ISO control
                // character can produce typed text. Key-ups and control keys go straight to the
                // command lookup below.
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val combiner = instance.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((0x80000000.toInt() and unicodeChar) != 0) {
                        // A dead key: remember it for the next typed character
                        combiner.a = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val deadChar = combiner.a
                        // A pending dead key is used up by the very next character whether or not
                        // it combines. KeyCharacterMap.getDeadChar returns 0 when the pair has no
                        // combined form, and then the plain character is typed. For example, a
                        // pending acute accent followed by e yields é.
                        if (deadChar != null) {
                            combiner.a = null
                            val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                            codePoint = if (combined == 0) unicodeChar else combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint keeps supplementary characters intact as a surrogate
                        // pair, so typed may hold one or two chars.
                        val typed = StringBuilder().appendCodePoint(codePoint).toString()
                        command = Z0.a_2(typed, 1)
                    }
                }

                val undoManager = instance.f
                val editable = instance.d
                var consumed = false
                // Typed text is consumed only when the field is editable. A read-only field
                // returns false and leaves undoManager untouched.
                if (command != null) {
                    if (editable) {
                        instance.a(S3.b_2.s0(command))
                        undoManager.a = null
                        consumed = true
                    } else {
                        consumed = false
                    }
                } else if (l7.d_2.u(C0.c_2.Z(keyEvent), 2)) {
                    val keyCommand = instance.j.n(keyEvent)
                    // A zero keyCommand means no command was found. Commands for which Gf.c_2.m is
                    // true run only when editable; the rest run even when the field is read-only.
                    if (keyCommand != 0 && (!Gf.c_2.m(keyCommand) || editable)) {
                        val handled = Ref.BooleanRef()
                        // handled starts true and is passed into O0_2 by reference. Its value
                        // after the action runs is what this case returns.
                        handled.element = true
                        val editAction = O0_2(keyCommand, instance, handled, 2)
                        val editCommands: C0_2 = instance.a.d()
                        val value = instance.c
                        // editState is built from value, a read of c taken before the action. The
                        // check after the action compares against that same value.
                        val editState = R.E_2(value, instance.g, editCommands, undoManager)
                        val text = editState.g
                        editAction.invoke(editState)
                        // k is invoked only when the check finds a difference from value. An
                        // action that leaves both compared parts as they were does not call k.
                        if (!T0.J_2.a(editState.f, value.b) || text != value.a) {
                            instance.k.invoke(Z0.A_2.a(value, text, editState.f, 4))
                        }
                        val inputSession: J0_2? = instance.h
                        // inputSession.f is set whenever an edit command ran, even if k was not
                        // invoked. With no session in h, nothing is flagged.
                        if (inputSession != null) {
                            inputSession.f = true
                        }
                        consumed = handled.element
                    }
                }
                // consumed is false unless typed text was applied to an editable field or an edit
                // command ran and left handled true.
                return consumed
            }
            12 -> {
                val text = p1 as String
                val instance = receiver as NotesViewModel

                // Replaces noteText with the latest input; no trimming or validation happens here.
                instance.noteText.update { text }
                return Unit
            }
            13 -> {
                val noteText = p1 as String
                val instance = receiver as NotesViewModel
                // Blank text does nothing beyond logging and analytics. With a note being edited,
                // the note is updated in place when the selected date still matches its dateKey;
                // when the date changed, a new note is added and the old one removed. With nothing
                // being edited, a new note is added.
                DebugLog.log("onSaveNoteClick")

                val activity = instance.navigator as MainNavigator?
                if (activity != null) {
                    Analytics.trackScreenEvent(activity as BaseComposeActivity, "Notes onSaveNoteClick", "Notes Screen")
                }
                if (!noteText.isBlank()) {
                    // year is taken from the selected date before any branch runs, so every save
                    // path sees the year of the date currently selected.
                    instance.year = (instance.uiState.value as NotesUiState).selectedDate.a.year

                    // editingNote is read once into a local. The later null check uses this local,
                    // so the edit path and the add-new path never both run for one click.
                    val editingNote = instance.editingNote.value as Triple<CalendarNotes2, String, Int>?
                    if (editingNote != null) {
                        // colorPicked and int are passed on unchanged to UpdateNoteJob or
                        // removeNote together with the stored note.
                        val calendarNotes = editingNote.first
                        val colorPicked = editingNote.second
                        val int = editingNote.third

                        val currentDateKey =
                            DateKeys.toDateKey((instance.uiState.value as NotesUiState).selectedDate)
                        // contentEquals compares the keys character by character. The note is
                        // updated in place only when the selected date maps to the same key the
                        // note was saved under.
                        if (currentDateKey.contentEquals(calendarNotes.dateKey)) {
                            // same date, update
                            if (!noteText.isBlank() && !calendarNotes.dateKey.isBlank()) {
                                val activityObj = instance.navigator as MainNavigator?

                                if (activityObj != null) {
                                    val activityView = activityObj as BaseComposeActivity
                                    val currentFocus = activityView.currentFocus
                                    if (currentFocus != null) {
                                        // The soft keyboard is hidden only if a view in the
                                        // activity currently has focus, because
                                        // hideSoftInputFromWindow needs that view's window token.
                                        val systemService =
                                            activityView.getSystemService(Context.INPUT_METHOD_SERVICE)
                                        (systemService as InputMethodManager).hideSoftInputFromWindow(
                                            currentFocus.windowToken,
                                            0
                                        )
                                    }
                                }
                                // LOADING is published before UpdateNoteJob is launched, so the
                                // state already reads LOADING when the job starts.
                                instance.mutableUiState.update {
                                    (it as NotesUiState).copy(status = SaveStatus.LOADING)
                                }
                                // This branch has already found the selected date's key equal to
                                // the edited note's key, so dateKey receives that same key.
                                instance.dateKey.update {
                                    DateKeys.toDateKey((instance.uiState.value as NotesUiState).selectedDate)
                                }

                                val activity2 = instance.navigator as MainNavigator?
                                if (activity2 != null) {
                                    Analytics.trackScreenEvent(
                                        activity2 as BaseComposeActivity,
                                        "Note Screen Edit Note Change Content",
                                        "Notes Screen"
                                    )
                                }
                                instance.viewModelScope.launch(
                                    block = UpdateNoteJob(
                                        calendarNotes,
                                        int,
                                        noteText,
                                        colorPicked,
                                        instance,
                                        null
                                    )
                                )
                            }
                        } else {
                            // Date is changed
                            DebugLog.log("onSaveNoteClick: date is changed")
                            val activityChanged = instance.navigator as MainNavigator?
                            if (activityChanged != null) {
                                Analytics.trackScreenEvent(
                                    activityChanged as BaseComposeActivity,
                                    "Note Screen Edit Note Change Date",
                                    "Notes Screen"
                                )
                            }
                            // addNote receives only the new text, under the newly selected date.
                            // removeNote then receives the original note with its colour string
                            // and Int.
                            instance.addNote(noteText)
                            instance.removeNote(calendarNotes, colorPicked, int)
                        }
                        // Edit mode ends after either edit path, including when the same-date
                        // update was skipped because the note's dateKey was blank.
                        instance.mutableEditingNote.update { null }
                    }
                    if (editingNote == null) {
                        DebugLog.log("onSaveNoteClick: not edit mode")
                        val activityNew = instance.navigator as MainNavigator?
                        if (activityNew != null) {
                            Analytics.trackScreenEvent(
                                activityNew as BaseComposeActivity,
                                "Note Screen Add Note New",
                                "Notes Screen"
                            )
                        }
                        // A new note goes through addNote with only its text.
                        instance.addNote(noteText)
                    }
                }
                return Unit
            }

            14 -> {
                // Case 14 mirrors case 0, and case 15 mirrors case 1, but against NotesViewModel's
                // pages.
                val page = (p1 as Number).toInt()
                val instance = receiver as NotesViewModel
                instance.selectPage(page)
                return Unit
            }
            15 -> {
                val position = (p1 as Number).toInt()
                val instance = receiver as NotesViewModel
                val pageId = (instance.pageIds.value as List<*>).getOrNull(position) as Int?
                if (pageId != null) {
                    instance.selectPage(pageId)
                }
                return Unit
            }
            16 -> {
                val position = (p1 as Number).toInt()
                val instance = receiver as MainViewModel
                // A position is honoured only while pageContentState holds Success. Any other
                // state, or a position outside the years list, leaves the selected year unchanged.
                // With years [10, 11, 12], position 2 selects 12.
                val flow = instance.pageContentState
                // check if it holds a Success state
                if (flow.value is YearActionsPageContentUiState.Success) {
                    val value = flow.value as YearActionsPageContentUiState.Success
                    // pick the year at the given index
                    val next = value.content.years.getOrNull(position) as Int?
                    if (next != null) {
                        instance.selectYear(next)
                    }
                }
                return Unit
            }

            17 -> {
                val action = p1 as YearPageAction
                val instance = receiver as MainViewModel
                val yearActions = instance.yearPages
                // An empty yearPages list ignores the action. Otherwise the second values of its
                // first and last triples bound the year. With bounds 10 and 12 and currentYear 12,
                // NextYearPage does nothing, while any other action moves to 11.
                if (!(yearActions.value as List<*>).isEmpty()) {
                    val currentYear = instance.currentYear
                    // Equality with NextYearPage is the only test, so every other YearPageAction
                    // is handled as a step back by one year.
                    if (action == NextYearPage) {
                        val page = ((yearActions.value as List<*>).last() as Triple<*, *, *>).second as Int
                        if ((currentYear.value as Int) < page) {
                            val newYear = (currentYear.value as Int) + 1
                            instance.selectYear(newYear)
                        }
                    } else {
                        val page = ((yearActions.value as List<*>).first() as Triple<*, *, *>).second as Int
                        if ((currentYear.value as Int) > page) {
                            val newYear = (currentYear.value as Int) - 1
                            instance.selectYear(newYear)
                        }
                    }
                }
                return Unit
            }

            18 -> {
                val action = p1 as UserAction
                val instance = receiver as ActionViewModel
                // The action goes straight to onAction, with no analytics or navigator check.
                instance.onAction(action)
                return Unit
            }

            19 -> {
                val action = p1 as ReferFriendAction
                val instance = receiver as ReferFriendViewModel
                // Only PRIMARY, ShareReferral and SECONDARY are handled; any other
                // ReferFriendAction does nothing. The PRIMARY and SECONDARY branches set up the
                // vb.a_2 builder identically and differ only in the first string passed to a.
                if (action == ContactOption.PRIMARY) {
                    val activity = instance.navigator as MainNavigator?
                    if (activity != null) {
                        val mainActivity = activity as Main2Activity
                        val builder = vb.a_2(mainActivity, null)
                        builder.Q0 = true
                        builder.s()
                        builder.p()
                        builder.q()
                        builder.i = -1
                        builder.s = false
                        builder.u = false
                        builder.G = false
                        builder.r(SupportInfo.forActivity(mainActivity))
                        builder.K = false
                        val arrayOfObject = mainActivity.getString(2131953205)
                        // The two strings are concatenated directly, with no separator added.
                        builder.a(
                            (arrayOfObject) + mainActivity.getString(2131953542)
                        )
                    }

                } else if (action is ShareReferral) {
                    val activity = instance.navigator as MainNavigator?
                    if (activity != null) {
                        val mainActivity = activity as Main2Activity
                        val shareText = action.shareText
                        Analytics.trackEvent(mainActivity, "Refer Friend Screen", "Pressed Share")
                        // ACTION_SEND with type text/plain and EXTRA_TEXT is the standard Android
                        // share payload. createChooser wraps it so the system offers its app
                        // picker, titled with the string from getString.
                        val shareIntent = Intent("android.intent.action.SEND")
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                        val chooser = Intent.createChooser(
                            shareIntent,
                            mainActivity.getString(2131953213),
                        )
                        mainActivity.shareLauncher.launch(chooser)
                    }

                } else if (action == ContactOption.SECONDARY) {
                    val activity = instance.navigator as MainNavigator?
                    if (activity != null) {
                        val mainActivity = activity as Main2Activity
                        val builder = vb.a_2(mainActivity, null)
                        builder.Q0 = true
                        builder.s()
                        builder.p()
                        builder.q()
                        builder.i = -1
                        builder.s = false
                        builder.u = false
                        builder.G = false
                        builder.r(SupportInfo.forActivity(mainActivity))
                        builder.K = false
                        val arrayOfObject = mainActivity.getString(2131953215)
                        builder.a(
                                arrayOfObject + mainActivity.getString(2131953542)
                        )
                    }
                }
                return Unit
            }
            20 -> {
                val birthday = p1 as Birthday
                val instance = receiver as BirthdayViewModel
                // showBirthdayDetail changes first and selectedBirthday second, so for a moment
                // the flag is raised while the previous birthday is still selected.
                instance.showBirthdayDetail.update { true }

                instance.selectedBirthday.update { birthday }
                return Unit
            }
            21 -> {
                // The Birthday argument is cast, which still throws on a wrong type, but it is not
                // stored. showBirthdayDialog is the only state changed.
                p1 as Birthday
                val instance = receiver as BirthdayViewModel
                instance.showBirthdayDialog.update { true }
                return Unit
            }
            22 -> {
                val birthday = p1 as Birthday
                val instance = receiver as BirthdayViewModel
                val activity = instance.navigator as MainNavigator?
                if (activity != null) {
                    // These texts are built only with a navigator. DialogCallback captures the
                    // view model and this birthday, and without a navigator this case changes
                    // nothing.
                    val desc1 = ResourceText(2131951857, arrayOf<Any>())
                    val desc2 = ResourceText(2131951711, arrayOf<Any>())
                    val okStr = ResourceText(android.R.string.ok, arrayOf<Any>())
                    val cancelStr = ResourceText(android.R.string.cancel, arrayOf<Any>())
                    l7.d_2.R(
                        activity,
                        desc1,
                        desc2,
                        okStr,
                        cancelStr,
                        DialogCallback(28, instance, birthday),
                        null,
                    )
                }
                return Unit
            }
            23 -> {
                val text = p1 as String

                val instance = receiver as BirthdayViewModel
                instance.inputText.update { text }
                return Unit
            }
            24 -> {
                val birthday = p1 as Birthday
                val instance = receiver as BirthdayViewModel
                // Deletion runs as DeleteBirthdayJob in viewModelScope, with bi.P_2.c as the
                // context argument, and returns before the job finishes.
                instance.viewModelScope.launch(
                    bi.P_2.c,
                    block = DeleteBirthdayJob(instance, birthday, null),
                )
                return Unit
            }

            25 -> {
                val note = p1 as CalendarNotes2
                val instance = receiver as DayDetailViewModel

                // If not null for the activity
                val activityObj = instance.navigator as MainNavigator?
                if (activityObj != null) {
                    val activity = activityObj as BaseComposeActivity
                    Analytics.trackScreenEvent(
                        activity,
                        "Interactive onDeleteCalCellNotesClick",
                        "Interactive Screen",
                    )
                }

                // This only publishes a DeleteNoteConfirm holding the note, its notes text and
                // null. No repository call happens here.
                instance.deleteNoteState.update { DeleteNoteConfirm(note, note.notes, null) }
                return Unit
            }

            26 -> {
                val note = p1 as CalendarNotes2
                val instance = receiver as DayDetailViewModel
                // If not null for the activity
                val activityObj = instance.navigator as MainNavigator?
                if (activityObj != null) {
                    val activity = activityObj as BaseComposeActivity
                    Analytics.trackScreenEvent(
                        activity,
                        "onConfirmAddEditCalendarNotes",
                        "Interactive Screen",
                    )
                }
                // A blank dateKey skips both the SAVING state and the job, so such a note is not
                // saved. Otherwise SAVING is published before SaveNoteJob is launched.
                if (!note.dateKey.isBlank()) { // dateKey is not blank
                    instance.saveState.update { SaveStates.SAVING }
                    instance.viewModelScope.launch(block = SaveNoteJob(note, instance, null))
                }
                return Unit
            }

            27 -> {
                val diff = (p1 as Number).toInt()
                val instance = receiver as DayDetailViewModel
                // diff is applied relative to the current selection. The selection's date, diff
                // and ni.j_2.a go through ni.s_2.b, and the result is stored as a date key, not a
                // LocalDate.
                val date = instance.currentSelection().date as LocalDate
                val dateKey = DateKeys.toDateKey(ni.s_2.b(date, diff, ni.j_2.a))

                instance.selectedDateKey.update { dateKey }
                return Unit
            }

            28 -> {
                val item = p1 as FestDayItem
                val instance = receiver as DayDetailViewModel

                // If not null for the activity
                val activityObj = instance.navigator as MainNavigator?
                if (activityObj != null) {
                    val activity = activityObj as BaseComposeActivity
                    Analytics.trackScreenEvent(activity, "Interactive onAddFestDayItemToCalClick", "Interactive Screen")
                }

                val activity2 = instance.navigator as MainNavigator?
                if (activity2 != null) {
                    // These are the same texts as in case 2, built here for DayDetailViewModel and
                    // paired with ConfirmCallback. Analytics and the call to l7.d_2.R each check
                    // the navigator separately.
                    val confirmBtnText = ResourceText(2131951686, arrayOf<Any>())
                    val titleText =
                        item.title?.resolve((instance.repository as CalendarRepositoryImpl).language) ?: ""
                    val desc = ResourceText(2131951685, arrayOf<Any>(titleText))
                    val okStr = ResourceText(android.R.string.ok, arrayOf<Any>())
                    val cancelStr = ResourceText(android.R.string.cancel, arrayOf<Any>())
                    l7.d_2.R(
                        activity2,
                        confirmBtnText,
                        desc,
                        okStr,
                        cancelStr,
                        ConfirmCallback(8, instance, item),
                        null,
                    )
                }
                return Unit
            }

            else -> {
                // This fallback logs the image click and opens the festival in Main2Activity. As
                // in case 3, a navigator that is not a Main2Activity fails the cast.
                val item = p1 as FestDayItem
                val instance = receiver as DayDetailViewModel

                // If not null for the activity
                val activityObj = instance.navigator as MainNavigator?
                if (activityObj != null) {
                    val activity = activityObj as BaseComposeActivity
                    activity.logEvent("Interactive onFestDayItemImageClick", "Interactive Screen")
                }

                val activity2 = instance.navigator as MainNavigator?
                if (activity2 != null) {
                    val mainActivity = (activity2 as Main2Activity)
                    mainActivity.openFestDayItem(item)
                }
                return Unit
            }

        }
    }
}
