// Stand-in for AndroidX's LifecycleObserver under its R8 name; it is the real interface.
package androidx.lifecycle;

public interface t_2 extends LifecycleObserver {
}
