// Stand-in: a renamed string-concatenation helper of the Kotlin runtime (prefix, number, suffix).
package Z;

public final class X_2 {
    private X_2() {
    }

    public static String i(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
