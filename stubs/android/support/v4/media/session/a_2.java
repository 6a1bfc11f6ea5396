// Stand-in for an R8-merged class of the Kotlin runtime under a support-library name: R(result)
// is kotlin.ResultKt.throwOnFailure, to which it hands on;
// I() names an icon for Compose UI, which is not had here.
package android.support.v4.media.session;

import kotlin.ResultKt;

public final class a_2 {

    public static void R(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The icon of a more-info entry's button (an icon library's image; Compose UI is not had here). */
    public static Object I() {
        return "info";
    }
}
