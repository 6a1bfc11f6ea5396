/*
 * Immutable outcome of an update check: a flag, a message text and a link.
 */
package app.calendar.util

data class UpdateCheckResult(val shouldUpdate: Boolean, val message: String, val url: String)
