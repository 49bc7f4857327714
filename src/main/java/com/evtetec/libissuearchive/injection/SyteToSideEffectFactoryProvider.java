/*
 * Calls provideSideEffectFactory() on the view model module every time get() is called and keeps
 * no result. SyteToViewModelProviderFactory takes this type as a Provider, so when a side effect
 * factory gets built depends on the view model module.
 */
package com.evtetec.libissuearchive.injection;

import com.evtetec.libissuearchive.viewmodel.SyteToSideEffectFactory;

/**
 * This supplies the SyteToSideEffectFactory. It needs only the module, so
 * get() reads no other dependency.
 */
public final class SyteToSideEffectFactoryProvider
    implements dagger.internal.Factory<SyteToSideEffectFactory> {
  private final SyteToViewModelModule module;

  public SyteToSideEffectFactoryProvider(SyteToViewModelModule module) {
    this.module = module;
  }

  @Override
  public SyteToSideEffectFactory get() {
    return proxyProvideSideEffectFactory(module);
  }

  public static SyteToSideEffectFactoryProvider create(
      SyteToViewModelModule module) {
    return new SyteToSideEffectFactoryProvider(module);
  }

  public static SyteToSideEffectFactory proxyProvideSideEffectFactory(
      SyteToViewModelModule instance) {
    // A null from the module throws a NullPointerException rather than being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSideEffectFactory());
  }
}
