/*
 * Reacts to the rating prompt's buttons on the main screen.
 */
package app.calendar.core

import android.content.DialogInterface
import app.calendar.dialog.RatingDialogs
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

/** The rating dialog's answer on the main screen; "rate" asks for stars, "no" is tracked. */
class RatingCallback(private val activity: Main2Activity, private val kind: Int) : (Int) -> Unit {
    override fun invoke(which: Int) {
        // The star rating and its answers.
        val listener = RatingDialogListener(activity, kind)
        // The neutral button and any other value fall through and do nothing, although the
        // listener has already been created.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> RatingDialogs.showRating(activity, listener)
            DialogInterface.BUTTON_NEGATIVE -> listener.onNoClicked()
        }
    }
}
