// Stand-in for AndroidX's LifecycleOwner under its R8 name: l() is its lifecycle, whose l1(observer)
// hands on to Lifecycle.removeObserver.
package androidx.lifecycle;

public interface v_2 extends LifecycleOwner {

    default Handle l() {
        return new Handle(getLifecycle());
    }

    final class Handle {
        private final Lifecycle lifecycle;

        public Handle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void l1(t_2 observer) {
            lifecycle.removeObserver(observer);
        }
    }
}
