// Stand-in: Kotlin's String.startsWith under a renamed name; it hands on to kotlin.text.StringsKt.
package Uh;

public final class j_2 {
    private j_2() {
    }

    public static boolean G0(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
