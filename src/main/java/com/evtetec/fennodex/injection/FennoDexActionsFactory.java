package com.evtetec.fennodex.injection;

import com.evtetec.fennodex.viewmodel.FennoDexSideEffectFactory;

/**
 * Needs only the module: provideSideEffectFactory builds the FennoDexSideEffectFactory with no
 * other inputs, once per get() call.
 */
public final class FennoDexActionsFactory implements gs.d_2<FennoDexSideEffectFactory> {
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
    return gs.f_2.e(
        instance.provideSideEffectFactory());
  }
}
