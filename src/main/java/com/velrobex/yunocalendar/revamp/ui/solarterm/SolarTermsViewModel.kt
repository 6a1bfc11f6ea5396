package com.velrobex.yunocalendar.revamp.ui.solarterm

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import data.DataManager
import kotlinx.coroutines.launch
import scheduler.SchedulerProvider
import java.util.Calendar

class SolarTermsViewModel constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {

    val isLoading: ObservableBoolean = ObservableBoolean(false)

    val isEmpty: ObservableBoolean = ObservableBoolean(false)

    val items: ObservableArrayList<SolarTerm> = ObservableArrayList()

    init {
        setIsError(false)
        setIsLoading(true)
    }

    fun loadTerms(identifier: Int) {
        // Set on every call because loadTerms can run again after the initial load.
        setIsLoading(true)

        viewModelScope.launch {
            val terms = dataManager.getSolarTerms(identifier)
            items.clear()
            items.addAll(buildTerms(this@SolarTermsViewModel, terms))
            // True only when no term had a key, because header rows are added only together with a
            // kept term.
            isEmpty.set(items.isEmpty())
            setIsLoading(false)
        }
    }

    companion object {
        // Puts a header entry (date only) before the first term of every month.
        @JvmStatic
        fun buildTerms(model: SolarTermsViewModel, terms: List<SolarTerm>): ArrayList<SolarTerm> {
            val map: ArrayList<SolarTerm> = ArrayList()

            var lastMonth = -1
            for (item in terms) {
                val key = item.key

                // Terms with a null or empty key are dropped and never start a month header.
                if (!TextUtils.isEmpty(key)) {
                    val calendar = item.calendar

                    val month = calendar.get(Calendar.MONTH)

                    // Compares only the month, and only against the previous kept term. For
                    // example, Jan 5, Jan 20, Feb 4 gives header, Jan 5, Jan 20, header, Feb 4.
                    // Unsorted input repeats headers.
                    if (month != lastMonth) {
                        val dateText = item.dateText
                        // Header row: the term's date text with every other field empty.
                        val dateItem = SolarTerm(dateText, "", "", "", "", "", "", "")
                        map.add(dateItem)
                        lastMonth = month
                    }

                    val dateText = item.dateText
                    val title = item.englishTitle
                    val jaTitle = item.japaneseTitle
                    val key = item.key
                    val koTitle = item.koreanTitle
                    val viTitle = item.vietnameseTitle
                    val scTitle = item.simplifiedChineseTitle
                    val tcTitle = item.traditionalChineseTitle
                    val solarTerm =
                        SolarTerm(dateText, title, jaTitle, key, koTitle, viTitle, scTitle, tcTitle)

                    map.add(solarTerm)
                }
            }

            return map
        }
    }
}
