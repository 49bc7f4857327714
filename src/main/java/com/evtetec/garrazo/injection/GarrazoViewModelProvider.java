/*
 * Supplies a GarrazoSideEffectFactory by calling createSideEffectFactory on the
 * GarrazoViewModelModule, with no inputs, each time get() runs. A null from the module becomes a
 * NullPointerException through checkNotNullFromProvides.
 */
package com.evtetec.garrazo.injection;

import com.evtetec.garrazo.viewmodel.GarrazoSideEffectFactory;

import dagger.internal.Factory;

public final class GarrazoViewModelProvider implements Factory<GarrazoSideEffectFactory> {
  private final GarrazoViewModelModule module;

  public GarrazoViewModelProvider(GarrazoViewModelModule module) {
    this.module = module;
  }

  public static GarrazoViewModelProvider create(GarrazoViewModelModule module) {
    return new GarrazoViewModelProvider(module);
  }

  public static GarrazoSideEffectFactory provideViewModel(GarrazoViewModelModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createSideEffectFactory());
  }

  @Override
  public GarrazoSideEffectFactory get() {
    return provideViewModel(module);
  }
}
