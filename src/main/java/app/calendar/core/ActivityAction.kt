/*
 * Turns a permission dialog's button into one of two calls on the main screen.
 */
package app.calendar.core

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

/** A permission dialog's button on the main screen: kind 2 asks the system for the permission, kind 3 gives up. */
class ActivityAction(val activity: Main2Activity, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 2, not only 3, cancels the pending permission.
        if (kind == 2) activity.requestPendingPermission() else activity.cancelPendingPermission()
    }
}
