/*
 * Holds state for picking from a list of RegionAdditionalInfo: a search text, a preset drawable
 * id, a loading flag, the items and a selected position. setItems replaces the contents of the
 * same list object, so bound observers see a clear followed by an add.
 */
package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import base.BaseViewModel
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import data.DataManager
import scheduler.SchedulerProvider

class RegionAdditionalInfoRegionPickerViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {

    var regionInfo: RegionAdditionalInfo? = null

    val searchText: ObservableField<String> = ObservableField("")

    // Drawable resource id
    val iconResId: ObservableInt = ObservableInt(2131231300)

    val isLoading: ObservableBoolean = ObservableBoolean(false)

    val items: ObservableArrayList<RegionAdditionalInfo> = ObservableArrayList()

    /**
     * Starts at -1, which is not a valid list index.
     */
    var selectedIndex: Int = -1

    init {
        setIsError(false)

        setIsLoading(true)
    }

    fun setItems(list: List<RegionAdditionalInfo>) {
        items.clear()
        items.addAll(list)
    }
}
