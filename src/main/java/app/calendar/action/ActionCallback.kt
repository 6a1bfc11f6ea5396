/*
 * Runs a dialog button's action against the screen that the view model currently reports to.
 */
package app.calendar.action

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.calendar.core.MainViewModel

/** A dialog button's action; kind 27 opens [url] from the view model's screen. */
class ActionCallback(private val kind: Int, private val viewModel: MainViewModel, private val url: String) : () -> Unit {
    override fun invoke() {
        // Other kinds do nothing, and so does a null navigator, because the cast to a nullable
        // Activity keeps it null.
        if (kind == 27) {
            (viewModel.navigator as Activity?)?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
