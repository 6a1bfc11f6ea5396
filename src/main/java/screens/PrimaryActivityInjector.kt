package screens

/** Injector of an absent screen: an empty marker that the app component carries. */
interface PrimaryActivityInjector
