package com.evtetec.settings.injection.hostactivity;

import com.evtetec.settings.injection.hostactivity.SettingsHostActivityComponent.Factory;
import app.settings.SettingsDependencies;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds a SettingsHostActivityComponent through provideViewModel from the component's Factory and
 * the SettingsDependencies.
 */
public final class HostActivityInteractorFactory implements d_2<SettingsHostActivityComponent> {
  private final SettingsHostActivityModule module;

  private final b_2<Factory> configProvider;

  private final b_2<SettingsDependencies> loggerProvider;

  public HostActivityInteractorFactory(SettingsHostActivityModule module,
      b_2<Factory> configProvider_, b_2<SettingsDependencies> loggerProvider_) {
    this.module = module;
    this.configProvider = configProvider_;
    this.loggerProvider = loggerProvider_;
  }

  public static HostActivityInteractorFactory create(SettingsHostActivityModule module,
      b_2<Factory> configProvider_, b_2<SettingsDependencies> loggerProvider_) {
    return new HostActivityInteractorFactory(module, configProvider_, loggerProvider_);
  }

  public static SettingsHostActivityComponent provideInteractor(SettingsHostActivityModule instance,
      Factory config, SettingsDependencies logger) {
    return f_2.e(instance.provideViewModel(config, logger));
  }

  @Override
  public SettingsHostActivityComponent get() {
    // Both providers are resolved on every call, config before logger, and the module builds again
    // each time. Any caching belongs to whoever holds this factory.
    return provideInteractor(module, configProvider.get(), loggerProvider.get());
  }
}
