/*
 * Two UiText kinds: PlainText returns its stored string, and StringResourceText formats a string
 * resource with its arguments at resolve time.
 */
package app.calendar.text

import android.content.Context

/** A text that a screen resolves against its Context. */
interface UiText {
    fun asString(context: Context): String
}

data class PlainText(val text: String) : UiText {
    override fun asString(context: Context): String = text
}

class StringResourceText(val resId: Int, vararg val args: Any) : UiText {
    override fun asString(context: Context): String = context.getString(resId, *args)

    /**
     * Compares the argument contents, since an array's own equals compares identity.
     */
    override fun equals(other: Any?): Boolean =
        other is StringResourceText && resId == other.resId && args.contentEquals(other.args)

    override fun hashCode(): Int = resId * 31 + args.contentHashCode()
}
