package app.calendar.dialog

import app.calendar.core.MenuDialogCallback
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

object DialogHelpers {
    @JvmStatic
    fun showDialog(activity: Main2Activity, config: DialogConfig) {
    }

    @JvmStatic
    fun showConfirmDialog(activity: Main2Activity, callback: MenuDialogCallback) {
    }
}

/** What the main screen's dialog shows. */
class DialogConfig
