// Stand-in: a renamed Kotlin runtime helper (Intrinsics.areEqual) that cannot be had under this name;
// it hands on to java.util.Objects.
package checks;

import java.util.Objects;

public final class Preconditions {
    private Preconditions() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
