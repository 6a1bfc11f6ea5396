// Stand-in: a renamed coroutine launcher of the lifecycle library: C runs a screen's suspend action on the
// main thread (kotlinx.coroutines' launch on Dispatchers.Main).
package l7

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object d_2 {
    /**
     * The activity is ignored, so the job is not cancelled when the screen is destroyed, unlike
     * lifecycleScope.
     */
    @JvmStatic
    fun C(activity: Activity, action: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch(block = action)
}
