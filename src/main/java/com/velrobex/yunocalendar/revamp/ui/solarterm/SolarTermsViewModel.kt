/*
 * Loads a year's solar terms and lays them out as list rows, with a header row inserted whenever
 * the month changes. loadTerms fetches in viewModelScope, replaces items with what buildTerms
 * returns, then sets isEmpty and clears the loading flag.
 */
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

    fun loadTerms(year: Int) {
        setIsLoading(true)

        viewModelScope.launch {
            val terms = dataManager.getSolarTerms(year)
            items.clear()
            items.addAll(buildTerms(this@SolarTermsViewModel, terms))
            // Checks the built rows, so a year whose terms all lack keys counts as empty.
            isEmpty.set(items.isEmpty())
            setIsLoading(false)
        }
    }

    companion object {
        // Puts a header entry (date only) before the first term of every month.
        @JvmStatic
        fun buildTerms(model: SolarTermsViewModel, terms: List<SolarTerm>): ArrayList<SolarTerm> {
            val rows: ArrayList<SolarTerm> = ArrayList()

            // No Calendar.MONTH value is -1, so the first kept term always gets a header.
            var lastMonth = -1
            for (item in terms) {
                val key = item.key

                // Terms with a null or empty key are dropped and do not affect the month check.
                if (!TextUtils.isEmpty(key)) {
                    val calendar = item.calendar

                    val month = calendar.get(Calendar.MONTH)

                    // Only the month is compared, so terms in March, March, April yield header,
                    // term, term, header, term.
                    if (month != lastMonth) {
                        // A header keeps only dateText, and its seven other fields are empty
                        // strings.
                        rows.add(SolarTerm(item.dateText, "", "", "", "", "", "", ""))
                        lastMonth = month
                    }

                    rows.add(
                        SolarTerm(item.dateText, item.englishTitle, item.japaneseTitle, key, item.koreanTitle,
                            item.vietnameseTitle, item.simplifiedChineseTitle, item.traditionalChineseTitle)
                    )
                }
            }

            return rows
        }
    }
}
