/*
 * Checks LifecycleEventMap's table, which is indexed by Lifecycle.Event ordinal, and checks that
 * LoadingState is one shared instance.
 */
package app.calendar.core

import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LifecycleEventMapTest {

    @Test
    fun onlyOnCreateHasACase() {
        val map = LifecycleEventMap.EVENT_CASES
        assertEquals(Lifecycle.Event.values().size, map.size)
        Lifecycle.Event.values().forEach {
            // Every ordinal has a slot holding 1 for ON_CREATE and 0 otherwise; the size check
            // above rules out extra slots.
            assertEquals(if (it == Lifecycle.Event.ON_CREATE) 1 else 0, map[it.ordinal])
        }
    }

    @Test
    fun loadingStateIsOneSharedUiState() {
        val state: UiState = LoadingState.instance
        assertSame(LoadingState.instance, state)
        assertTrue(state is LoadingState)
    }
}
