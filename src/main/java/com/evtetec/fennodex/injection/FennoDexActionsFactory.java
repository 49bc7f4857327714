/*
 * Supplies the FennoDexSideEffectFactory type that FennoDexViewModelFactory takes as its actions
 * input, by calling the module through a static proxy.
 */
package com.evtetec.fennodex.injection;

import com.evtetec.fennodex.viewmodel.FennoDexSideEffectFactory;

/**
 * Needs only the module: provideSideEffectFactory builds the FennoDexSideEffectFactory with no
 * other inputs, once per get() call.
 */
public final class FennoDexActionsFactory implements dagger.internal.Factory<FennoDexSideEffectFactory> {
  private final FennoDexViewModelModule module;

  public FennoDexActionsFactory(FennoDexViewModelModule module) {
    this.module = module;
  }

  @Override
  public FennoDexSideEffectFactory get() {
    return proxyProvideFennoDexActions(module);
  }

  public static FennoDexActionsFactory create(FennoDexViewModelModule module) {
    return new FennoDexActionsFactory(module);
  }

  public static FennoDexSideEffectFactory proxyProvideFennoDexActions(
      FennoDexViewModelModule instance) {
    // The module method called is provideFennoDexSideEffectFactory; a null result throws
    // NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideFennoDexSideEffectFactory());
  }
}
