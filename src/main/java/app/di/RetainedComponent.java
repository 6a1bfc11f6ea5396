package app.di;

/** The component that outlives a screen's configuration changes; the absent screens keep nothing in it. */
public final class RetainedComponent {
}
