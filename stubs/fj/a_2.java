// Stand-in: a renamed debug-log helper (Timber-like); a is a debug line, b an error line, to android.util.Log.
package fj;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void a(String message) {
        Log.d("App", message);
    }

    public static void b(String message) {
        Log.e("App", message);
    }
}
