/*
 * Tracks when to prompt for a rating, in a private "rating" preferences file. Constructing a
 * helper counts one launch and writes the install and remind dates only if they are missing. The
 * getters read the stored values afresh on every access. show records the user's answer before
 * passing the pressed button to the callback.
 */
package app.calendar.rating

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import app.calendar.adapter.CallbackAdapter
import com.velrobex.yunocalendar.R
import java.util.Date

/**
 * The rating prompt's bookkeeping in its own preferences: each helper made counts one launch; the
 * install date is set on the first; "later" moves the remind date, "rate" and "no" disable it.
 */
class RatingHelper(val activity: Activity, private val callback: CallbackAdapter) {
    private val prefs = activity.getSharedPreferences("rating", Context.MODE_PRIVATE)

    init {
        val now = System.currentTimeMillis()
        prefs.edit()
            .putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1)
            .putLong(INSTALLED, prefs.getLong(INSTALLED, now))
            .putLong(REMIND, prefs.getLong(REMIND, now))
            .apply()
    }

    val disabled: Boolean get() = prefs.getBoolean(DISABLED, false)
    val launchCount: Int get() = prefs.getInt(LAUNCHES, 0)
    val installDate: Date get() = Date(prefs.getLong(INSTALLED, 0L))
    val remindDate: Date get() = Date(prefs.getLong(REMIND, 0L))

    fun show(activity: Activity) {
        val listener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_NEUTRAL) {
                // "Later" moves the remind date to now and leaves prompting enabled.
                prefs.edit().putLong(REMIND, System.currentTimeMillis()).apply()
            } else {
                // Both the rate button and the no-thanks button end up here.
                prefs.edit().putBoolean(DISABLED, true).apply()
            }
            // Runs after the preference edit, with the platform constant of the button that was
            // pressed.
            callback.onButton(which)
        }
        AlertDialog.Builder(activity)
            .setMessage(R.string.rate_the_app)
            .setPositiveButton(R.string.rate, listener)
            .setNeutralButton(R.string.later, listener)
            .setNegativeButton(R.string.no_thanks, listener)
            .show()
    }

    private companion object {
        const val LAUNCHES = "launch_count"
        const val INSTALLED = "install_date"
        const val REMIND = "remind_date"
        const val DISABLED = "disabled"
    }
}
