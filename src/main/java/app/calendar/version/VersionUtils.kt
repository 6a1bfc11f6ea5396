/*
 * Compares dotted versions part by part, as integers.
 */
package app.calendar.version

object VersionUtils {
    /** True when [version] is a later dotted version than [other]; a blank [version] never is. */
    @JvmStatic
    fun isNewerVersion(version: String?, other: String?): Boolean {
        if (version.isNullOrBlank()) return false
        // Non-numeric parts count as 0, so "1.2b" reads as [1, 0].
        val a = version.trim().split('.').map { it.toIntOrNull() ?: 0 }
        val b = (other ?: "").trim().split('.').map { it.toIntOrNull() ?: 0 }
        // Missing parts count as 0: "1.2" against "1.2.0" gives false, and "1.10" against "1.9"
        // gives true.
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }
}
