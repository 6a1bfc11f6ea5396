package app.calendar.core

import android.content.DialogInterface
import app.calendar.util.StoreUtils
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

/** The rating dialog's answer on the main screen; kind 2: "rate" opens the app's store page. */
class RatingCallback(private val activity: Main2Activity, private val kind: Int) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (kind == 2 && which == DialogInterface.BUTTON_POSITIVE) {
            activity.startActivity(StoreUtils.storeIntent(activity))
        }
    }
}
