package app.calendar.navigation

/** Opens the app's in-screen destinations. */
class NavControllerNavigator {
    fun openNotes(args: Any?) {
    }

    fun openSettings(args: Any?) {
    }
}
