/*
 * Lets tests wait for results that background work posts to the Robolectric main looper, polling
 * about every 10 ms. The do-while drains the looper at least once, and a final pass drains it
 * again even after the timeout.
 */
package app.calendar

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [until] holds (5 s at most): the screens' coroutines post their results there. */
fun idle(until: () -> Boolean = { true }) {
    val deadline = System.currentTimeMillis() + 5000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    } while (!until() && System.currentTimeMillis() < deadline)
    shadowOf(Looper.getMainLooper()).idle()
}
