/*
 * Fetches T from the owner's ViewModelStore. The one-off factory calls create only when no T is
 * stored yet, so later calls reuse that instance and ignore their lambda.
 */
package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The screen's view model of type [T], made by [create] the first time. */
inline fun <reified T : ViewModel> ViewModelStoreOwner.screenViewModel(crossinline create: () -> T): T =
    ViewModelProvider(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V = create() as V
    })[T::class.java]
