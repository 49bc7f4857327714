/*
 * Supplies the HostActivityStateReducer from
 * SettingsHostActivityViewModelModule.provideViewStateFactory, calling the module anew for each
 * get() and rejecting a null result.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.settings.viewmodel.hostactivity.HostActivityStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostActivityStoreFactory implements Factory<HostActivityStateReducer> {
  private final SettingsHostActivityViewModelModule module;

  public HostActivityStoreFactory(SettingsHostActivityViewModelModule module) {
    this.module = module;
  }

  public static HostActivityStoreFactory create(SettingsHostActivityViewModelModule module) {
    return new HostActivityStoreFactory(module);
  }

  public static HostActivityStateReducer provideStore(SettingsHostActivityViewModelModule instance) {
    // The module method is named provideViewStateFactory but returns the state reducer that
    // HostActivityControllerFactory receives through a provider.
    return Preconditions.checkNotNullFromProvides(instance.provideViewStateFactory());
  }

  @Override
  public HostActivityStateReducer get() {
    return provideStore(module);
  }
}
