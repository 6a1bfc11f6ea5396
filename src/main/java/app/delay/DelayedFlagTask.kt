/*
 * Suspends 150 ms without blocking the thread, then sets the target flag to true.
 */
package app.delay

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay

class DelayedFlagTask(private val target: MutableLiveData<Boolean>) {
    suspend fun run() {
        delay(150L)
        // Setting value throws unless this coroutine resumes on the main thread.
        target.value = true
    }
}
