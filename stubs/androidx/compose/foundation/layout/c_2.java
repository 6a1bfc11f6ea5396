// Stand-in: Compose foundation's size modifier under a renamed name (Compose UI is not had here).
package androidx.compose.foundation.layout;

import l0.r_2;

public final class c_2 {
    private c_2() {
    }

    /**
     * Drops the given modifier and keeps only the size, unlike Compose's size, which chains onto
     * the modifier.
     */
    public static r_2 n(r_2 modifier, int size) {
        return new r_2(size);
    }
}
