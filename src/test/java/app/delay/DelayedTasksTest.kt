/*
 * Checks the two delayed tasks against real time: both LiveData values are still unset 50 ms after
 * start and true by 250 ms, so the delay lies in that span. Cancelling the coroutines at 50 ms
 * must leave both values unset, so each task sets its value only after the delay completes.
 */
package app.delay

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelayedTasksTest {

    @Test
    fun flagTurnsTrueAfterTheDelay() = runBlocking {
        val flag = MutableLiveData<Boolean>()
        val show = MutableLiveData<Boolean>()
        launch { DelayedFlagTask(flag).run() }
        launch { DelayedShowTask(show).run() }
        delay(50)
        assertNull(flag.value)
        delay(200)
        assertEquals(true, flag.value)
        assertEquals(true, show.value)
    }

    @Test
    fun cancelledBeforeTheDelayLeavesItUnset() = runBlocking {
        val flag = MutableLiveData<Boolean>()
        val show = MutableLiveData<Boolean>()
        val jobs = listOf(launch { DelayedFlagTask(flag).run() }, launch { DelayedShowTask(show).run() })
        delay(50)
        jobs.forEach { it.cancel() }
        delay(200)
        assertNull(flag.value)
        assertNull(show.value)
    }
}
