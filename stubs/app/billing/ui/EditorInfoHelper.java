// Stand-in for Compose's text-input EditorInfo helper (R8-merged under this name): clearing the
// hint locales sets them to null.
package app.billing.ui;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoHelper {

    public static void clearHintLocales(EditorInfo editorInfo) {
        editorInfo.hintLocales = null;
    }
}
