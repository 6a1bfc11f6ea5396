// Stand-in for kotlin.jvm.internal.Intrinsics under a renamed name; hands on to it.
package jvm;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
