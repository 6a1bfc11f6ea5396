/*
 * Gives App Startup initializers an empty dependency list, so each initializer runs on its own.
 */
package startup

import androidx.startup.Initializer

/** The startup dependencies that several initializers share: none, so none of them waits on another. */
object InitializerDependencies {
    @JvmField
    val dependencies: List<Class<out Initializer<*>>> = emptyList()
}
