package app.calendar.core

/** The screen MainViewModel reports to (its navigator). */
interface MainView
