/*
 * Base view model that holds the data layer and an error-message flow. Subclasses write
 * errorMessage, and baseUiState is a read-only view of the same flow, so its collectors see its
 * latest value. preferencesRepository casts the DataManager on every read and throws
 * ClassCastException if it is not an AppDataManager.
 */
package base

import androidx.lifecycle.ViewModel
import app.calendar.text.UiText
import data.AppDataManager
import data.DataManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A state-flow screen's view model: its data layer, the screen that hosts it and its error message. */
abstract class BaseComposeViewModel(val dataManager: DataManager) : ViewModel() {
    /** The host screen, while it is shown. */
    var view: Any? = null

    /** The message the screen shows above its content; null for none. */
    val errorMessage = MutableStateFlow<UiText?>(null)

    val baseUiState: StateFlow<UiText?> = errorMessage.asStateFlow()

    /** The stored preferences and permission states the screen reads. */
    val preferencesRepository: AppDataManager get() = dataManager as AppDataManager
}
