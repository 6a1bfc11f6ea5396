/*
 * Base for view models that hold the data layer and a nullable screen reference of type N; each
 * subclass decides how errors are handled.
 */
package app.calendar.base

import androidx.lifecycle.ViewModel
import app.calendar.data.CalendarDataSource

/** A screen's view model: its data layer, the screen that hosts it, and error handling. */
abstract class BaseViewModel<N>(val dataManager: CalendarDataSource) : ViewModel() {
    var navigator: N? = null

    abstract fun handleError(throwable: Throwable)

    /**
     * Every error goes to the subclass's handleError.
     */
    fun onError(throwable: Throwable) = handleError(throwable)

    fun getString(resId: Int): String = dataManager.context.getString(resId)

    /** The session was refused: sign out so that the user signs in again. */
    suspend fun relogin() = dataManager.signOut()

    /**
     * Signs out just as relogin does; the throwable is not examined.
     */
    suspend fun clearAccount(throwable: Throwable) = dataManager.signOut()
}
