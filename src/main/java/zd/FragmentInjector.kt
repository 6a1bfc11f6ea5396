package zd

/** Injector of an absent fragment of this package: an empty marker that the fragment component carries. */
interface FragmentInjector
