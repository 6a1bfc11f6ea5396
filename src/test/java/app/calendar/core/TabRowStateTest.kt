/*
 * Checks two small pieces of the tab row code. SuccessState wrapping YearTabRowUiData must compare
 * and hash by the year list and the selected index. ObserverRemover.dispose must detach an
 * observer from its owner's lifecycle, so events after disposal are never delivered.
 */
package app.calendar.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabRowStateTest {

    @Test
    fun successStatesAreEqualByTheirTabRowData() {
        val state = SuccessState(YearTabRowUiData(arrayListOf(2024, 2025), 1))
        val same = SuccessState(YearTabRowUiData(arrayListOf(2024, 2025), 1))
        assertEquals(same, state)
        assertEquals(same.hashCode(), state.hashCode())
        // Changing only the index, or only the year list, makes the states unequal.
        assertNotEquals(SuccessState(YearTabRowUiData(arrayListOf(2024, 2025), 0)), state)
        assertNotEquals(SuccessState(YearTabRowUiData(arrayListOf(2025), 1)), state)
    }

    @Test
    fun disposingRemovesTheObserverFromItsOwnersLifecycle() {
        // A bare LifecycleOwner backed by a registry the test drives directly, with no activity
        // involved.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        val events = mutableListOf<Lifecycle.Event>()
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) { events += event }
        }
        owner.registry.addObserver(observer)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // Disposed after ON_CREATE: the later ON_START must not reach the observer, and the
        // registry ends with no observers.
        ObserverRemover(owner, observer, 0).dispose()
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertEquals(listOf(Lifecycle.Event.ON_CREATE), events)
        assertEquals(0, owner.registry.observerCount)
    }
}
