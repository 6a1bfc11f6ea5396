/*
 * Suspends 150 ms without blocking, then sets the target show flag to true.
 */
package app.delay

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay

class DelayedShowTask(private val target: MutableLiveData<Boolean>) {
    suspend fun run() {
        delay(150L)
        // LiveData's value setter requires the main thread, so callers must resume there.
        target.value = true
    }
}
