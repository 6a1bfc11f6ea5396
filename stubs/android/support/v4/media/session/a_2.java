// Stand-in for an R8-merged class of the Kotlin runtime under a support-library name: R(result)
// is kotlin.ResultKt.throwOnFailure, to which it hands on.
package android.support.v4.media.session;

import kotlin.ResultKt;

public final class a_2 {

    public static void R(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
