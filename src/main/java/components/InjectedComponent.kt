package components

import dagger.hilt.internal.GeneratedComponent

/** A component that Hilt's entry-point accessors may read from. */
interface InjectedComponent : GeneratedComponent
