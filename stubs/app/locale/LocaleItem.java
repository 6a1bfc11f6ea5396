// Stand-in for Compose's text locale (androidx.compose.ui.text.intl.Locale) under a renamed name:
// it carries the platform locale.
package app.locale;

import java.util.Locale;

public final class LocaleItem {
    public final Locale locale;

    public LocaleItem(Locale locale) {
        this.locale = locale;
    }
}
