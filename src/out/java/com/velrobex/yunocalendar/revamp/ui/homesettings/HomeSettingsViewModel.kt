/*
 * Declares a view model with no members, passing dataManager to BaseViewModel.
 */
package com.velrobex.yunocalendar.revamp.ui.homesettings

import base.BaseViewModel
import data.DataManager

class HomeSettingsViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {
}
