/*
 * Checks that LocaleHintApplier turns a LocaleGroup into an EditorInfo's hint locales in the
 * group's order, and that the empty group clears them to null instead of setting an empty list.
 */
package app.compat

import android.os.LocaleList
import android.view.inputmethod.EditorInfo
import app.locale.LocaleGroup
import app.locale.LocaleItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleHintApplierTest {

    @Test
    fun groupBecomesTheHintLocalesInOrderAndEmptyClearsThem() {
        val info = EditorInfo()
        val indonesian = Locale("id", "ID")
        LocaleHintApplier.INSTANCE.applyLocales(info, LocaleGroup(listOf(LocaleItem(indonesian), LocaleItem(Locale.US))))
        // The resulting LocaleList keeps the group's order, Indonesian before US English.
        assertEquals(LocaleList(indonesian, Locale.US), info.hintLocales)
        LocaleHintApplier.INSTANCE.applyLocales(info, LocaleGroup.EMPTY)
        assertNull(info.hintLocales)
    }
}
