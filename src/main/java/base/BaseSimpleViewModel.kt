package base

import androidx.lifecycle.ViewModel
import data.DataManager

/** A view model that only reads its data layer. */
abstract class BaseSimpleViewModel(val dataManager: DataManager) : ViewModel()
