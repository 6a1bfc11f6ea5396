/*
 * Copies the locale of each item in a LocaleGroup, in item order, into an EditorInfo's hint
 * locales through LocaleCompatHelper. A group equal to LocaleGroup.EMPTY clears the hints through
 * EditorInfoHelper instead.
 */
package app.compat;

import android.view.inputmethod.EditorInfo;

import app.billing.ui.EditorInfoHelper;
import app.locale.LocaleGroup;
import app.locale.LocaleItem;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleHintApplier {

    public static final LocaleHintApplier INSTANCE = new LocaleHintApplier();

    public final void applyLocales(EditorInfo editorInfo, LocaleGroup locales) {
        // Intrinsics.areEqual compares with equals, so any group equal to EMPTY takes the clearing
        // path, not only that one instance.
        if (Intrinsics.areEqual(locales, LocaleGroup.EMPTY)) {
            EditorInfoHelper.clearHintLocales(editorInfo);
            return;
        }
        // The list is pre-sized to the group's size, or to 10 when the group is not a Collection.
        ArrayList<Locale> hintLocales = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locales, 10));
        for (LocaleItem item : locales.items) {
            hintLocales.add(item.locale);
        }
        LocaleCompatHelper.setHintLocales(editorInfo, LocaleCompatHelper.createLocaleList(hintLocales.toArray(new Locale[0])));
    }
}
