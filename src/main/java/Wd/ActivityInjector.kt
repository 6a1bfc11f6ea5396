package Wd

/** Injector of an absent screen of this package: an empty marker that the app component carries. */
interface ActivityInjector
