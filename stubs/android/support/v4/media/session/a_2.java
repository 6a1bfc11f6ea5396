// Stand-in for an R8-merged class under a support-library name: I() names an icon for Compose UI,
// which is not had here.
package android.support.v4.media.session;

public final class a_2 {
    /** The icon of a more-info entry's button (an icon library's image; Compose UI is not had here). */
    public static Object I() {
        return "info";
    }
}
