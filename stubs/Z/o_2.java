// Stand-in: Compose's Composer under a renamed name; it hands on to androidx.compose.runtime.Composer.
package Z;

import androidx.compose.runtime.Composer;

public final class o_2 {
    public final Composer composer;

    public o_2(Composer composer) {
        this.composer = composer;
    }

    public boolean H() {
        return composer.getSkipping();
    }

    public void X() {
        composer.skipToGroupEnd();
    }
}
