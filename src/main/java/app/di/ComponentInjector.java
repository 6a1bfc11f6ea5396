/*
 * Keeps the AppComponent it was created with and implements the fragment injector and entry
 * interfaces, declaring no methods of its own.
 */
package app.di;

public final class ComponentInjector implements Wc.FragmentInjector, Xc.FragmentInjector, Zc.FragmentInjector,
        cd.FragmentInjector, zd.FragmentInjector, Rd.FragmentInjector, entries.FragmentEntry,
        components.InjectedComponent {

  public final AppComponent parent;

  public ComponentInjector(AppComponent parent) {
    this.parent = parent;
  }

}
