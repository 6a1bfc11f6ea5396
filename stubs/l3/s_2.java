// Stand-in: a renamed string-concatenation helper of the Kotlin runtime.
package l3;

public final class s_2 {
    private s_2() {
    }

    public static String p(String first, String second) {
        return first + second;
    }
}
