/*
 * Enumerates the kinds of main-screen notice and pairs a kind with optional text and two actions.
 * QuickAction pairs a string-resource label with one action.
 */
package app.calendar.notice

import app.calendar.core.NoticeAction
import app.calendar.text.StringResourceText
import app.calendar.text.UiText

enum class NoticeType {
    APP_UPDATE,
    DATA_UPDATE,
    REQUEST_EXACT_ALARM_PERMISSION,
    UNUSED_APP_RESTRICTION_WARNING,
    SETUP_REMINDER,
    REFERRAL,
}

/** A card on the main screen: its kind, an optional text, and its two buttons' actions. */
data class NoticeCard(val type: NoticeType, val text: UiText?, val primaryAction: NoticeAction, val secondaryAction: NoticeAction)

data class QuickAction(val label: StringResourceText, val action: NoticeAction)
