package app.compat;

import android.view.inputmethod.EditorInfo;

import app.billing.ui.EditorInfoHelper;
import app.checks.Preconditions;
import app.collections.CollectionUtils;
import app.locale.LocaleGroup;
import app.locale.LocaleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LocaleHintApplier {

    public static final LocaleHintApplier INSTANCE = new LocaleHintApplier();

    public final void applyLocales(EditorInfo ei, LocaleGroup locales) {
        // The EMPTY group clears the hint locales instead of setting an empty list.
        if (Preconditions.areEqual(locales, LocaleGroup.EMPTY)) {
            EditorInfoHelper.clearHintLocales(ei);
            return;
        }
        // Capacity comes from the group's size, with 10 as the fallback. Item order is kept in the
        // result.
        ArrayList<Locale> names = new ArrayList<>(CollectionUtils.sizeOrDefault(locales, 10));
        for (LocaleItem item : (List<LocaleItem>) locales.items) {
            names.add(item.locale);
        }
        Locale[] arr = names.toArray(new Locale[0]);
        LocaleCompatHelper.setHintLocales(ei, LocaleCompatHelper.createLocaleList(
                Arrays.copyOf(arr, arr.length)));
    }
}
