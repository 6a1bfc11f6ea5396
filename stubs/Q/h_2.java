// Stand-in: a renamed string-concatenation helper of the Kotlin runtime.
package Q;

public final class h_2 {
    private h_2() {
    }

    public static String j(String first, String second) {
        return first + second;
    }
}
