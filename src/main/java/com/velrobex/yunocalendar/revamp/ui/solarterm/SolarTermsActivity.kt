/*
 * Loads the solar terms for the intent's year extra, or for the current year, and shows them as
 * one scrolling text. The view model's loadingFlag drives redraws: a callback on it calls
 * showTerms on every change. showTerms is also called right after loading starts, so the waiting
 * text appears at once. The locale is read once and sets both the language of the date formats and
 * which title each term shows.
 */
package com.velrobex.yunocalendar.revamp.ui.solarterm

import android.os.Bundle
import com.velrobex.yunocalendar.YunoCalendarApplication
import android.text.TextUtils
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.Observable
import app.calendar.data.CalendarRepository
import base.screenViewModel
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import scheduler.SchedulerProvider

/** The solar terms of the "year" it is given, under a header for each month. */
class SolarTermsActivity : BaseComposeActivity() {
    lateinit var viewModel: SolarTermsViewModel
    lateinit var screenText: TextView
    private lateinit var locale: Locale

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = (application as YunoCalendarApplication).dataSource
        locale = repository.getLocale()
        viewModel = screenViewModel { SolarTermsViewModel(repository, SchedulerProvider()) }
        screenText = TextView(this)
        setContentView(ScrollView(this).apply { addView(screenText) })
        viewModel.loadingFlag.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = showTerms()
        })
        viewModel.loadTerms(intent.getIntExtra("year", Calendar.getInstance().get(Calendar.YEAR)))
        showTerms()
    }

    fun showTerms() {
        screenText.text = when {
            viewModel.loadingFlag.get() -> getString(R.string.just_a_moment)
            // This is checked only after loading is over, so an empty list reads as no terms
            // rather than as waiting.
            viewModel.items.isEmpty() -> getString(R.string.solar_terms_empty)
            else -> viewModel.items.joinToString("\n") { describe(it) }
        }
    }

    private fun describe(term: SolarTerm): String =
        if (TextUtils.isEmpty(term.key)) SimpleDateFormat("MMMM yyyy", locale).format(term.calendar.time)
        else "  " + SimpleDateFormat("d MMMM", locale).format(term.calendar.time) + "  " + title(term)

    private fun title(term: SolarTerm): String = when (locale.language) {
        "ja" -> term.japaneseTitle
        "ko" -> term.koreanTitle
        "vi" -> term.vietnameseTitle
        "zh" -> if (locale.script == "Hant" || locale.country in setOf("TW", "HK", "MO")) term.traditionalChineseTitle else term.simplifiedChineseTitle
        else -> term.englishTitle
    }
}
