/*
 * Supplies an Integer span count by passing the IntegerResources from stateProvider to
 * SyteToMviModule.provideSpanCount on each get().
 */
package com.evtetec.libissuearchive.injection;

import app.android.IntegerResources;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyteToYieldedIntFactory implements Factory<Integer> {
  private final SyteToMviModule module;

  private final Provider<IntegerResources> stateProvider;

  public SyteToYieldedIntFactory(SyteToMviModule module,
      Provider<IntegerResources> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  public static SyteToYieldedIntFactory create(SyteToMviModule module,
      Provider<IntegerResources> stateProvider) {
    return new SyteToYieldedIntFactory(module, stateProvider);
  }

  public static int provideInt(SyteToMviModule module, IntegerResources state0) {
    // The primitive int result can never be null, so no null check is applied here; get() boxes it
    // into an Integer.
    return module.provideSpanCount(state0);
  }

  @Override
  public Integer get() {
    return provideInt(module, stateProvider.get());
  }
}
