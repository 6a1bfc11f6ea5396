/*
 * Reads and writes settings in the private file named after the package plus "_preferences".
 * Boolean writes use apply, which updates memory at once and saves to disk in the background.
 * getBirthdayText reparses the stored date and keeps only the day and month.
 */
package app.calendar.prefs

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Locale

/** The app's settings, kept in its default SharedPreferences file. */
object PrefUtils {
    const val BIRTHDAY_KEY = "USER_BIRTHDAY"

    @JvmStatic
    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun setBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    /** The signed-in user's birthday (stored as yyyy-MM-dd) as day and month in [locale], or "?". */
    @JvmStatic
    fun getBirthdayText(context: Context, locale: Locale): String {
        val stored = prefs(context).getString(BIRTHDAY_KEY, null) ?: return "?"
        // Parsed with Locale.US so the digits read the same whatever the device language.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(stored) ?: return "?"
        return SimpleDateFormat("d MMMM", locale).format(date)
    }
}
