// Stand-in: a renamed string-concatenation helper of the Kotlin runtime.
package G2;

public final class a_2 {
    private a_2() {
    }

    public static String g(String first, String second, String third) {
        return first + second + third;
    }
}
