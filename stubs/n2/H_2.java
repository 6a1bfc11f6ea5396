// Stand-in: the fragment library's FragmentManager under a renamed name; it hands on to the platform's.
package n2;

import android.app.Fragment;
import android.app.FragmentManager;

public final class H_2 {
    public final FragmentManager manager;

    public H_2(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment E(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
