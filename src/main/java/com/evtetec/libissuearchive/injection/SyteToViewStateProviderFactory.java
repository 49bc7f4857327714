package com.evtetec.libissuearchive.injection;

import com.evtetec.libissuearchive.viewmodel.SyteToSideEffectFactory;

/**
 * Despite its name, this supplies the SyteToSideEffectFactory. It needs only the module, so
 * get() reads no other dependency.
 */
public final class SyteToViewStateProviderFactory
    implements dagger.internal.Factory<SyteToSideEffectFactory> {
  private final SyteToViewModelModule module;

  public SyteToViewStateProviderFactory(SyteToViewModelModule module) {
    this.module = module;
  }

  @Override
  public SyteToSideEffectFactory get() {
    return proxyProvideViewState(module);
  }

  public static SyteToViewStateProviderFactory create(
      SyteToViewModelModule module) {
    return new SyteToViewStateProviderFactory(module);
  }

  public static SyteToSideEffectFactory proxyProvideViewState(
      SyteToViewModelModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSideEffectFactory());
  }
}
