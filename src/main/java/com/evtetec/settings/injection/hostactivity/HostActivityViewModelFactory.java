/*
 * Supplies the HostActivityEffectReducer from
 * SettingsHostActivityViewModelModule.provideSideEffect, asking the module again on every get()
 * and rejecting a null result.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.settings.viewmodel.hostactivity.HostActivityEffectReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostActivityViewModelFactory implements Factory<HostActivityEffectReducer> {
  private final SettingsHostActivityViewModelModule module;

  public HostActivityViewModelFactory(SettingsHostActivityViewModelModule module) {
    this.module = module;
  }

  public static HostActivityViewModelFactory create(SettingsHostActivityViewModelModule module) {
    return new HostActivityViewModelFactory(module);
  }

  public static HostActivityEffectReducer provideViewModel(
      SettingsHostActivityViewModelModule instance) {
    // The module method here is provideSideEffect; HostActivityControllerFactory takes this
    // reducer type as a Provider.
    return Preconditions.checkNotNullFromProvides(instance.provideSideEffect());
  }

  @Override
  public HostActivityEffectReducer get() {
    return provideViewModel(module);
  }
}
