// Stand-in: Compose UI's empty Modifier (Modifier.Companion) under a renamed name.
package l0;

public final class o_2 extends r_2 {
    public static final o_2 b = new o_2();

    private o_2() {
        super(0);
    }
}
