/*
 * Shows a short toast of a string resource over the activity.
 */
package app.calendar.util

import android.app.Activity
import android.widget.Toast

object Toasts {
    @JvmStatic
    fun show(resId: Int, activity: Activity) = Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show()
}
