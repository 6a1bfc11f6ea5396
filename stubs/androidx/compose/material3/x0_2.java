// Stand-in: material3's Icon under a renamed name. Compose UI (a renderer) is not had here: nothing is drawn.
package androidx.compose.material3;

public final class x0_2 {
    private x0_2() {
    }

    /**
     * Draws nothing, unlike material3's Icon, which draws the tinted icon.
     */
    public static void b(Object icon, String contentDescription, l0.r_2 modifier, long tint, androidx.compose.runtime.Composer composer, int changed, int defaults) {
    }
}
