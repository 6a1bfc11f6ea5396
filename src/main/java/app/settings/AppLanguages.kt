/*
 * Returns the JVM default locale on each call, without caching it.
 */
package app.settings

import java.util.Locale

object AppLanguages {
    /** The language the app shows. */
    @JvmStatic
    fun current(): Locale = Locale.getDefault()
}
