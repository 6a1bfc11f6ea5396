package app.calendar.core

/** The screen that hosts MainViewModel (Main2Activity). */
interface MainNavigator : MainView
