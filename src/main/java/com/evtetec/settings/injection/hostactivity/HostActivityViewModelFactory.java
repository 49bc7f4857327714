package com.evtetec.settings.injection.hostactivity;

import com.evtetec.settings.viewmodel.hostactivity.HostActivityEffectReducer;
import gs.d_2;
import gs.f_2;

/**
 * Supplies the HostActivityEffectReducer from provideSideEffect. HostActivityControllerFactory
 * takes a provider of this type rather than a value.
 */
public final class HostActivityViewModelFactory implements d_2<HostActivityEffectReducer> {
  private final SettingsHostActivityViewModelModule module;

  public HostActivityViewModelFactory(SettingsHostActivityViewModelModule module) {
    this.module = module;
  }

  public static HostActivityViewModelFactory create(SettingsHostActivityViewModelModule module) {
    return new HostActivityViewModelFactory(module);
  }

  public static HostActivityEffectReducer provideViewModel(
      SettingsHostActivityViewModelModule instance) {
    return f_2.e(instance.provideSideEffect());
  }

  @Override
  public HostActivityEffectReducer get() {
    return provideViewModel(module);
  }
}
