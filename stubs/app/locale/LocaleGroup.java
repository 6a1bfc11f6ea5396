// Stand-in for Compose's text locale list (androidx.compose.ui.text.intl.LocaleList) under a renamed
// name: an ordered collection of locales, equal by its items, with an EMPTY group.
package app.locale;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class LocaleGroup extends AbstractCollection<LocaleItem> {
    public static final LocaleGroup EMPTY = new LocaleGroup(Collections.<LocaleItem>emptyList());
    public final List<LocaleItem> items;

    public LocaleGroup(List<LocaleItem> items) {
        this.items = items;
    }

    @Override
    public Iterator<LocaleItem> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleGroup && items.equals(((LocaleGroup) other).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
