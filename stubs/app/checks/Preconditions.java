// Stand-in for kotlin.jvm.internal.Intrinsics under a renamed name; hands on to it.
package app.checks;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
