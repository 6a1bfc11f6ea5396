/*
 * Tests ListStateSaver's saved values and ScrollBoundLambda, whose second argument picks the
 * scroll value (0) or the upper bound (1). Each expectation follows from the fixed arguments in
 * state().
 */
package app.scroll

import androidx.compose.runtime.saveable.SaverScope
import org.junit.Assert.assertEquals
import org.junit.Test

class ListScrollTest {

    private fun state(offsets: List<Int?>, reverse: Boolean = false) =
        ListScrollState(offsets.map { ListScrollState.Item(it) }.toTypedArray(), 1, 40f, 2f, 3, reverse)

    @Test
    fun saverKeepsItemCountVisibleCountFirstIndexAndReverseInOrder() {
        val scope = object : SaverScope { override fun canBeSaved(value: Any) = true }
        // The saved list is the item count 4, then the 3 and 2f from state(), then reverse.
        assertEquals(listOf(4, 3, 2f, true), ListStateSaver.SAVER.invoke(scope, state(listOf(0, 5, 9, null), reverse = true)))
    }

    @Test
    fun scrollValueIsThePositionPlusTheCurrentItemsOffset() {
        // Item 1 is current: 40f plus its offset 5 gives 45, and a null offset adds nothing.
        assertEquals(45f, ScrollBoundLambda(state(listOf(0, 5, 9)), 0).invoke(), 0f)
        assertEquals(40f, ScrollBoundLambda(state(listOf(0, null)), 0).invoke(), 0f)
    }

    @Test
    fun upperBoundIsTheLastIndexZeroWhenEmptyAndMaxWhenReversed() {
        assertEquals(2f, ScrollBoundLambda(state(listOf(0, 5, 9)), 1).invoke(), 0f)
        assertEquals(0f, ScrollBoundLambda(state(emptyList()), 1).invoke(), 0f)
        assertEquals(Int.MAX_VALUE.toFloat(), ScrollBoundLambda(state(listOf(0, 5, 9), reverse = true), 1).invoke(), 0f)
    }
}
