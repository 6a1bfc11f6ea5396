// Stand-in: the mobile ads SDK's start-up for a screen (the SDK is not had here): it records that it was started.
package app.calendar.ads

import android.app.Activity
import java.util.WeakHashMap

class AdsInitializer private constructor() {
    var started = false
        private set

    fun start(activity: Activity) {
        started = true
    }

    companion object {
        private val initializers = WeakHashMap<Activity, AdsInitializer>()

        @JvmStatic
        fun forActivity(activity: Activity): AdsInitializer = initializers.getOrPut(activity) { AdsInitializer() }
    }
}
