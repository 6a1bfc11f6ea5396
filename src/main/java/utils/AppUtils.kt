/*
 * Resolves a string resource in a chosen locale without changing the app's own configuration or
 * resources.
 */
package utils

import android.content.Context
import android.content.res.Configuration
import com.velrobex.yunocalendar.R
import java.util.Locale

object AppUtils {
    /** The settings screen's title in [locale], which may differ from the device's. */
    @JvmStatic
    fun localizedText(context: Context, locale: Locale): String {
        // The configuration is copied first, so setting the locale leaves the context's shared
        // configuration untouched.
        val configuration = Configuration(context.resources.configuration).apply { setLocale(locale) }
        return context.createConfigurationContext(configuration).getString(R.string.settings_title)
    }
}
