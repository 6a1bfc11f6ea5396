// Stand-in: navigation's default NavOptions under a renamed name (no options).
package navoptions;

public final class NavOptionsBuilders {
    public static final Object defaultOptions = null;

    private NavOptionsBuilders() {
    }
}
