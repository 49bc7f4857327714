/*
 * Supplies a set of TelxAdapter values that AdaptersModule builds with no other input. Each get()
 * calls the module again and null-checks the result.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.TelxAdapter;

import java.util.Set;

/**
 * A factory class that creates a TelX adapter set without dependencies
 */
public final class AdaptersModuleSetFactory implements dagger.internal.Factory<Set<TelxAdapter<?, ?>>> {
  private final AdaptersModule module;

  public AdaptersModuleSetFactory(AdaptersModule module) {
    this.module = module;
  }

  @Override
  public Set<TelxAdapter<?, ?>> get() {
    return proxyProvideAdapterDefaults(module);
  }

  public static AdaptersModuleSetFactory create(AdaptersModule module) {
    return new AdaptersModuleSetFactory(module);
  }

  /**
   * Only the module is needed, so create takes no providers. AdaptersSetFactory, by contrast, also
   * needs a ServiceSubcomponent.
   */
  public static Set<TelxAdapter<?, ?>> proxyProvideAdapterDefaults(AdaptersModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSentryAdapters());
  }
}
