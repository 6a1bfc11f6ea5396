/*
 * Reads and writes string settings; a missing key reads as null, and apply writes to disk
 * asynchronously.
 */
package app.calendar

import android.content.SharedPreferences

fun getPrefString(preferences: SharedPreferences, key: String): String? = preferences.getString(key, null)

fun putPrefString(preferences: SharedPreferences, key: String, value: String) = preferences.edit().putString(key, value).apply()
