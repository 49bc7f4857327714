/*
 * Creates a SettingsHostActivityComponent by passing the component's nested Factory and a
 * SettingsDependencies to SettingsHostActivityModule.provideSettingsSubcomponent. The nested
 * Factory is imported under the simple name Factory. That is why the Dagger interface is written
 * out in full in the implements clause. get() resolves both providers each time and forwards them
 * through the static provideInteractor.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.settings.injection.hostactivity.SettingsHostActivityComponent.Factory;
import app.settings.SettingsDependencies;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a SettingsHostActivityComponent through provideSettingsSubcomponent from the component's Factory and
 * the SettingsDependencies.
 */
public final class HostActivityInteractorFactory implements dagger.internal.Factory<SettingsHostActivityComponent> {
  private final SettingsHostActivityModule module;

  /**
   * Factory here means SettingsHostActivityComponent.Factory, the import at the top, not
   * dagger.internal.Factory.
   */
  private final Provider<Factory> configProvider;

  /**
   * Yields the SettingsDependencies passed as the second argument to provideSettingsSubcomponent.
   */
  private final Provider<SettingsDependencies> loggerProvider;

  public HostActivityInteractorFactory(SettingsHostActivityModule module,
      Provider<Factory> configProvider_, Provider<SettingsDependencies> loggerProvider_) {
    this.module = module;
    this.configProvider = configProvider_;
    this.loggerProvider = loggerProvider_;
  }

  public static HostActivityInteractorFactory create(SettingsHostActivityModule module,
      Provider<Factory> configProvider_, Provider<SettingsDependencies> loggerProvider_) {
    return new HostActivityInteractorFactory(module, configProvider_, loggerProvider_);
  }

  public static SettingsHostActivityComponent provideInteractor(SettingsHostActivityModule instance,
      Factory config, SettingsDependencies logger) {
    // A null component from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsSubcomponent(config, logger));
  }

  @Override
  public SettingsHostActivityComponent get() {
    // Nothing is cached, so each call asks the module for a component again, with freshly resolved
    // inputs.
    return provideInteractor(module, configProvider.get(), loggerProvider.get());
  }
}
