/*
 * Application-level component built from a RootComponent and a RetainedComponent. Its methods read
 * from the root: the ads repository comes from casting whatever the root's data source provider
 * yields, the auth and IAP repositories are the root's own fields, and each multiBindings call
 * wraps a new WorkerProviderFactory over the same root. createTagMap builds a fresh map of 45
 * string keys, each mapped to Boolean.TRUE, every time it is called.
 */
package app.di;

import app.calendar.data.CalendarRepository;
import collect.MapBuilder;

import maps.FixedMap;

import com.velrobex.yunocalendar.revamp.initializer.AdsInitializer;
import com.velrobex.yunocalendar.revamp.initializer.AuthInitializer;
import com.velrobex.yunocalendar.revamp.initializer.CustomWorkManagerInitializer;
import com.velrobex.yunocalendar.revamp.initializer.IapInitializer;
import com.velrobex.yunocalendar.revamp.initializer.MultiBindings;

public final class AppComponent implements launcher.LauncherActivityInjector, screens.PrimaryActivityInjector,
        screens.SecondaryActivityInjector, Sc.ActivityInjector, Tc.ActivityInjector, Vc.ActivityInjector,
        hd.ActivityInjector, ld.ActivityInjector, wd.ActivityInjector, xd.ActivityInjector, Ad.ActivityInjector,
        com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionActivityInjector, Bd.ActivityInjector,
        Id.ActivityInjector, Jd.ActivityInjector, Ld.ActivityInjector, Sd.ActivityInjector, Td.ActivityInjector,
        Vd.ActivityInjector, Wd.ActivityInjector, Xd.ActivityInjector, Yd.ActivityInjector, Zd.ActivityInjector,
        ce.ActivityInjector, fe.ActivityInjector, ge.ActivityInjector, entries.ActivityEntry,
        entries.ActivityFactoryEntry, builders.ComponentBuilderEntry, components.InjectedComponent,
        AdsInitializer.AdsInitializerEntryPoint, AuthInitializer.AuthInitializerEntryPoint,
        IapInitializer.IapInitializerEntryPoint, CustomWorkManagerInitializer.WorkManagerConfigurationProviderEntryPoint {
  /**
   * Refers to this same instance, so code that reads parent from an AppComponent gets the
   * component itself.
   */
  public final AppComponent parent = this;

  /**
   * Source of the data source provider, the auth and IAP repositories, and the root handed to
   * WorkerProviderFactory.
   */
  public final RootComponent root;

  public final RetainedComponent module;

  public AppComponent(RootComponent root, RetainedComponent module) {
    this.root = root;
    this.module = module;
  }

  /**
   * Nothing is cached. Each call repeats all the puts and wraps the built map in a new KeyMap.
   */
  public final keys.KeyMap createTagMap() {
    // Class-name keys, each mapped to true.
    checks.ArgumentChecks.checkNonNegative(45, "expectedSize");
    // The size 45 passed here and to the size check above equals the number of puts that follow.
    // If a key is added or removed, both numbers must change with it.
    MapBuilder tagMap = new MapBuilder(45);
        tagMap.put("Sc.t", Boolean.TRUE);
        tagMap.put("Sc.b0", Boolean.TRUE);
        tagMap.put("Tc.i", Boolean.TRUE);
        tagMap.put("Wc.d", Boolean.TRUE);
        tagMap.put("Vc.f", Boolean.TRUE);
        tagMap.put("Zc.g", Boolean.TRUE);
        tagMap.put("bd.W", Boolean.TRUE);
        tagMap.put("cd.j", Boolean.TRUE);
        tagMap.put("fd.q", Boolean.TRUE);
        tagMap.put("gd.f", Boolean.TRUE);
        tagMap.put("hd.m", Boolean.TRUE);
        tagMap.put("kd.M", Boolean.TRUE);
        tagMap.put("ld.f", Boolean.TRUE);
        tagMap.put("wd.k", Boolean.TRUE);
        tagMap.put("zd.f", Boolean.TRUE);
        tagMap.put("xd.f", Boolean.TRUE);
        tagMap.put("Ad.l", Boolean.TRUE);
        tagMap.put("com.velrobex.yunocalendar.revamp.ui.exhibition.k", Boolean.TRUE);
        tagMap.put("Bd.l", Boolean.TRUE);
        tagMap.put("Cd.g0", Boolean.TRUE);
        tagMap.put("Dd.e", Boolean.TRUE);
        tagMap.put("Ed.A", Boolean.TRUE);
        tagMap.put("Gd.x", Boolean.TRUE);
        tagMap.put("Fd.b0", Boolean.TRUE);
        tagMap.put("Jd.m", Boolean.TRUE);
        tagMap.put("Id.m", Boolean.TRUE);
        tagMap.put("Kd.g", Boolean.TRUE);
        tagMap.put("Ld.i1", Boolean.TRUE);
        tagMap.put("Pd.b0", Boolean.TRUE);
        tagMap.put("Rd.h", Boolean.TRUE);
        tagMap.put("Sd.y", Boolean.TRUE);
        tagMap.put("Sd.Y", Boolean.TRUE);
        tagMap.put("Td.f", Boolean.TRUE);
        tagMap.put("Vd.m", Boolean.TRUE);
        tagMap.put("Wd.h", Boolean.TRUE);
        tagMap.put("Vd.A", Boolean.TRUE);
        tagMap.put("Xd.d", Boolean.TRUE);
        tagMap.put("Yd.c", Boolean.TRUE);
        tagMap.put("Zd.g", Boolean.TRUE);
        tagMap.put("ae.n", Boolean.TRUE);
        tagMap.put("be.x", Boolean.TRUE);
        tagMap.put("ce.f", Boolean.TRUE);
        tagMap.put("fe.m", Boolean.TRUE);
        tagMap.put("ge.g", Boolean.TRUE);
        tagMap.put("Xc.f", Boolean.TRUE);

// The result of build() is not returned directly; it is wrapped in a KeyMap.
FixedMap map = tagMap.build();
    return new keys.KeyMap(map);
  }

  @Override
  public app.calendar.ads.AdsRepository getAdsRepository() {
    // The provider is queried on every call, and its result is cast to CalendarRepository. A
    // provider yielding any other type throws ClassCastException here.
    return ((CalendarRepository) root.dataSourceProvider.get()).getAdsRepository();
  }

  @Override
  public auth.AuthDataRepository getAuthDataRepository() {
    // Returns the object held by the root, not a new one.
    return root.authDataRepository;
  }

  @Override
  public iap.IapRepository getIapRepository() {
    return root.iapRepository;
  }

  @Override
  public MultiBindings multiBindings() {
    // Each call allocates a new factory and a new MultiBindings, but all of them share the same
    // root.
    return new MultiBindings(new WorkerProviderFactory(root));
  }
}
