// Stand-in: a renamed string-concatenation helper that R8 placed in this package (not the billing library's API).
package com.google.android.gms.internal.play_billing;

public final class a_2 {
    private a_2() {
    }

    public static String p(String first, String second, String third) {
        return first + second + third;
    }
}
