/*
 * Pairs a date key with a solar term's names in several languages; calendar parses dateText
 * through DateStrings into a new Calendar on each read, so changing the returned object never
 * alters the term.
 */
package com.velrobex.yunocalendar.revamp.data.model

import app.calendar.time.DateStrings
import java.util.Calendar

/** A solar term on its day ([dateText], yyyyMMdd) with its names; a month header has only the date. */
data class SolarTerm(
    val dateText: String,
    val englishTitle: String,
    val japaneseTitle: String,
    val key: String?,
    val koreanTitle: String,
    val vietnameseTitle: String,
    val simplifiedChineseTitle: String,
    val traditionalChineseTitle: String,
) {
    val calendar: Calendar get() = Calendar.getInstance().also { it.time = DateStrings.toDate(dateText) }
}
