// Stand-in: lifecycle-viewmodel-ktx's viewModelScope accessor under a renamed name; it hands on to it.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object V {
    @JvmStatic
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
