/*
 * Checks that a locale list set through LocaleCompatHelper becomes the editor's hint locales in
 * order, compares equal to the list it came from, and that setting null clears them.
 */
package app.compat

import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleCompatHelperTest {

    @Test
    fun hintLocalesAreSetAndCleared() {
        val list = LocaleCompatHelper.createLocaleList(arrayOf(Locale("id", "ID"), Locale.US))
        val info = EditorInfo()
        LocaleCompatHelper.setHintLocales(info, list)
        assertEquals(Locale("id", "ID"), info.hintLocales!![0])
        assertTrue(LocaleCompatHelper.equalsLocaleList(info.hintLocales, list))
        LocaleCompatHelper.setHintLocales(info, null)
        assertNull(info.hintLocales)
    }
}
