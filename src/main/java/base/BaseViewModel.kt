/*
 * Holds the data layer, a scheduler provider and two ObservableBoolean flags for data binding;
 * both flags stay false until their setters change them.
 */
package base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import data.DataManager
import scheduler.SchedulerProvider

/** A list screen's view model: its data layer and the loading and error flags its host shows. */
abstract class BaseViewModel(val dataManager: DataManager, val schedulerProvider: SchedulerProvider) : ViewModel() {
    val loadingFlag = ObservableBoolean(false)
    val errorFlag = ObservableBoolean(false)

    fun setIsLoading(isLoading: Boolean) = loadingFlag.set(isLoading)

    fun setIsError(isError: Boolean) = errorFlag.set(isError)
}
