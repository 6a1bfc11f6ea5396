package app.calendar.logging

/** The app's log, under the name the main screen's code uses: [logging.Logger]. */
typealias Logger = logging.Logger
