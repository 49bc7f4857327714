/*
 * Supplies a set of TelxAdapter values that AdaptersModule builds from a ServiceSubcomponent. Each
 * get() draws the subcomponent from its provider, passes it to the module and null-checks the set
 * that comes back.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.TelxAdapter;

import java.util.Set;

public final class AdaptersSetFactory implements dagger.internal.Factory<Set<TelxAdapter<?, ?>>> {
  private final AdaptersModule module;

  /**
   * This is held as a provider and read only inside get(), so the subcomponent is not requested
   * until a set is actually needed.
   */
  private final javax.inject.Provider<ServiceSubcomponent> serviceProvider;

  public AdaptersSetFactory(AdaptersModule module,
      javax.inject.Provider<ServiceSubcomponent> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Set<TelxAdapter<?, ?>> get() {
    return proxyProvideAdapterSet(module, serviceProvider.get());
  }

  public static AdaptersSetFactory create(AdaptersModule module,
      javax.inject.Provider<ServiceSubcomponent> serviceProvider) {
    return new AdaptersSetFactory(module, serviceProvider);
  }

  /**
   * A null set from the module makes checkNotNullFromProvides throw instead of returning.
   */
  public static Set<TelxAdapter<?, ?>> proxyProvideAdapterSet(AdaptersModule instance,
      ServiceSubcomponent service) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSentryTelxErrorProcessors(service));
  }
}
