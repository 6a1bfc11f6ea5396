// Stand-in: Kotlin's Unit under a renamed name; a is kotlin.Unit.INSTANCE.
package og;

public final class A_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private A_2() {
    }
}
