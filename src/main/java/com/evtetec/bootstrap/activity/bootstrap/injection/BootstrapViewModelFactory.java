package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapReducer;

/**
 * Supplies the BootstrapReducer from createSideEffectFactory and needs no inputs.
 * BootstrapViewModelHolderFactory receives it as a javax.inject.Provider rather than as a value.
 */
public final class BootstrapViewModelFactory implements dagger.internal.Factory<BootstrapReducer> {
  private final BootstrapViewModelModule module;

  public BootstrapViewModelFactory(BootstrapViewModelModule module) {
    this.module = module;
  }

  public static BootstrapViewModelFactory create(BootstrapViewModelModule module) {
    return new BootstrapViewModelFactory(module);
  }

  public static BootstrapReducer provideViewModel(BootstrapViewModelModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSideEffectFactory());
  }

  @Override
  public BootstrapReducer get() {
    return provideViewModel(module);
  }
}
