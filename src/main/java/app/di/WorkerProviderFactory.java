/*
 * Holds a final reference to the root component given at construction.
 */
package app.di;

/** Hands the app's root component to the worker providers. */
public final class WorkerProviderFactory {
    public final RootComponent root;

    public WorkerProviderFactory(RootComponent root) {
        this.root = root;
    }
}
