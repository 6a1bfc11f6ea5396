/*
 * Copies boxed Ints into a primitive IntArray in iteration order.
 */
package app.calendar.util

object IntArrays {
    fun toIntArray(values: Collection<Int>): IntArray = values.toIntArray()
}
