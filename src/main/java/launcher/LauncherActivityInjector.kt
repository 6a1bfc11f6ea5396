package launcher

/** Injector of the absent launcher screen: an empty marker that the app component carries. */
interface LauncherActivityInjector
