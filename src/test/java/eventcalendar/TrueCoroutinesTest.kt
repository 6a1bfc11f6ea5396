/*
 * Checks three coroutine bodies that each report true to a callback. Launched as suspend
 * CoroutineScope blocks, each must call it once with true. NotifyTrueCoroutine, resumed with a
 * failure, must hand the exception on to its completion without reporting.
 */
package eventcalendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class TrueCoroutinesTest {

    @Test
    fun eachReportsTrueOnceWhenLaunched() {
        val reported = mutableListOf<Any?>()
        val onResult: (Any?) -> Unit = { reported += it }
        runBlocking {
            for (block in listOf(NotifyTrueCoroutine(onResult, null), InvokeTrueCoroutine(onResult, null), EmitTrueCoroutine(onResult, null))) {
                @Suppress("UNCHECKED_CAST")
                launch(block = block as suspend CoroutineScope.() -> Unit).join()
            }
        }
        assertEquals(listOf(true, true, true), reported)
    }

    @Test
    fun aFailedResumeIsPassedOnWithoutReporting() {
        val reported = mutableListOf<Any?>()
        var outcome: Result<Any?>? = null
        val failure = IllegalStateException("cancelled")
        // Here the second argument is a completion that records the Result it receives.
        NotifyTrueCoroutine({ it: Any? -> reported += it }, Continuation<Any?>(EmptyCoroutineContext) { outcome = it })
            .resumeWith(Result.failure<Any?>(failure))
        assertSame(failure, outcome!!.exceptionOrNull())
        assertEquals(emptyList<Any?>(), reported)
    }
}
