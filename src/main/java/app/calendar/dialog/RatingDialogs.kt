/*
 * Builds the two platform dialogs of the rating flow and returns each one already shown.
 * showRating lists one to five stars and hands the choice to a RatingDialogListener. show collects
 * free text and passes it to a FeedbackListener, together with the subject and sender it was
 * given.
 */
package app.calendar.dialog

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import app.calendar.core.RatingDialogListener

/** Feedback written in the feedback dialog, with its subject and sender. */
fun interface FeedbackListener {
    fun onFeedback(subject: String, sender: String, text: String)
}

object RatingDialogs {
    /** The feedback dialog: [title], [message], a text field with [hintRes]; [send] hands the text on. */
    @JvmStatic
    fun show(activity: Activity, title: String, message: String, sender: String, send: String, subject: String, hintRes: Int, listener: FeedbackListener): AlertDialog {
        // The hint comes from a string resource; the field's text is read only when send is
        // pressed.
        val field = EditText(activity).apply { setHint(hintRes) }
        return AlertDialog.Builder(activity).setTitle(title).setMessage(message).setView(field)
            .setPositiveButton(send) { _, _ -> listener.onFeedback(subject, sender, field.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The star rating: four or five stars go to the store, fewer ask for feedback. */
    @JvmStatic
    fun showRating(activity: Activity, listener: RatingDialogListener): AlertDialog =
        AlertDialog.Builder(activity)
            .setItems(Array(5) { "★".repeat(it + 1) }) { _, which ->
                val stars = which + 1
                // Rows are 0-based, so the third row gives which = 2 and stars = 3, which takes
                // the feedback path.
                if (stars >= 4) listener.onRatingSubmitted(stars) else listener.showFeedbackDialog(stars)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onCancelClicked() }
            .show()
}
