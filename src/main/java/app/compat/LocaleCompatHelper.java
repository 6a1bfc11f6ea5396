/*
 * Static helpers that each build or set one Android platform object in a single call: MediaCodec
 * crypto patterns, locale lists and spans, an EditorInfo's hint locales and a Toolbar title
 * margin. They keep no state, so they can be called in any order.
 */
package app.compat;

import android.media.MediaCodec;
import android.os.LocaleList;
import android.text.style.LocaleSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.Toolbar;

import java.util.Locale;

public abstract class LocaleCompatHelper {

    /**
     * Gives a pattern with 0 encrypted and 0 skipped blocks.
     */
    public static MediaCodec.CryptoInfo.Pattern defaultCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(int encryptBlocks, int skipBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, skipBlocks);
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static LocaleSpan createLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    /**
     * The list is the receiver of equals, so localeList must not be null, while other may be null.
     */
    public static boolean equalsLocaleList(Object other, LocaleList localeList) {
        return localeList.equals(other);
    }

    /**
     * Writes the field directly and replaces any hint locales set before on the same EditorInfo.
     */
    public static void setHintLocales(EditorInfo editorInfo, LocaleList hintLocales) {
        editorInfo.hintLocales = hintLocales;
    }

    /**
     * Sets only the start margin to 0 and leaves the other title margins as they are.
     */
    public static void resetToolbarTitleMargin(Toolbar toolbar) {
        toolbar.setTitleMarginStart(0);
    }

}
