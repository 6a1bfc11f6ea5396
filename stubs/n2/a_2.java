// Stand-in: the fragment library's back-stack transaction under a renamed name; it hands on to the
// platform's FragmentTransaction (c: not added to the back stack).
package n2;

import android.app.FragmentTransaction;

public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(H_2 fragmentManager) {
        this.transaction = fragmentManager.manager.beginTransaction();
    }

    public void c() {
        transaction.disallowAddToBackStack();
    }
}
