package com.evtetec.settings.injection.hostactivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import settings.SettingsIntent;

/**
 * Supplies the initial SettingsIntent from provideInitialIntent. The module is asked again on every
 * get(); the first value is not kept.
 */
public final class HostActivityViewFactory implements Factory<SettingsIntent> {
  private final SettingsHostActivityMviModule module;

  public HostActivityViewFactory(SettingsHostActivityMviModule module) {
    this.module = module;
  }

  public static HostActivityViewFactory create(SettingsHostActivityMviModule module) {
    return new HostActivityViewFactory(module);
  }

  public static SettingsIntent provideView(SettingsHostActivityMviModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitialIntent());
  }

  @Override
  public SettingsIntent get() {
    return provideView(module);
  }
}
