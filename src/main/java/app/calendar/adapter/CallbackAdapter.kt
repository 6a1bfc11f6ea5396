/*
 * Passes the button index through unchanged; kind is carried along but not read here.
 */
package app.calendar.adapter

/** Hands a dialog's chosen button (kind 5: the rating dialog) on to [callback]. */
class CallbackAdapter(val kind: Int, private val callback: (Int) -> Unit) {
    fun onButton(which: Int) = callback(which)
}
