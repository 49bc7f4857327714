/*
 * Provides a LeakCanary RefWatcher for the injection graph. Each get() takes the TorsaRexApp from
 * its provider, passes it to refWatcher() on the held module and returns the watcher. It throws a
 * NullPointerException if the module returns null.
 */
package com.torsarex.di;

import com.torsarex.app.TorsaRexApp;
import com.squareup.leakcanary.RefWatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_RefWatcherFactory implements Factory<RefWatcher> {
  private final ApplicationModule module;

  private final Provider<TorsaRexApp> appProvider;

  public ApplicationModule_RefWatcherFactory(
      ApplicationModule module, Provider<TorsaRexApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public  RefWatcher get() {
    // The app is looked up on every call; this factory stores neither the app nor the watcher.
    return Preconditions.checkNotNull(
        module.refWatcher(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefWatcher> create(
      ApplicationModule module, Provider<TorsaRexApp> appProvider) {
    return new ApplicationModule_RefWatcherFactory(module, appProvider);
  }
}
