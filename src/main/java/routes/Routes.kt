/*
 * Holds named navigation routes; its only route is the reminder settings screen.
 */
package routes

/** The in-app navigation routes. */
class Routes(@JvmField val route: String) {
    companion object {
        @JvmField
        val reminderSettings = Routes("reminder_settings")
    }
}
