package com.evtetec.torsarex.application.injection.service;

import android.content.res.AssetManager;

import com.evtetec.dtci.cuento.configuration.ConfigurationRepository;
import com.evtetec.settings.data.EnvironmentSettingsRepository;

import gs.d_2;
import gs.f_2;

import app.injection.ApiComponent;

import ws.b_2;

/**
 * Builds ConfigurationRepository from environment settings, the AssetManager and the ApiComponent.
 * It uses the same ConfigurationModule type as EndpointConfigurationFactory.
 */
public final class ConfigurationRepositoryFactory implements d_2<ConfigurationRepository> {
  private final ConfigurationModule module;

  private final b_2<EnvironmentSettingsRepository> settingsRepositoryProvider;

  private final b_2<AssetManager> assetManagerProvider;

  private final b_2<ApiComponent> tokenSourceProvider;

  public ConfigurationRepositoryFactory(ConfigurationModule module,
      b_2<EnvironmentSettingsRepository> settingsRepositoryProvider,
      b_2<AssetManager> assetManagerProvider, b_2<ApiComponent> tokenSourceProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.tokenSourceProvider = tokenSourceProvider;
  }

  public static ConfigurationRepositoryFactory create(ConfigurationModule module,
      b_2<EnvironmentSettingsRepository> settingsRepositoryProvider,
      b_2<AssetManager> assetManagerProvider, b_2<ApiComponent> tokenSourceProvider) {
    return new ConfigurationRepositoryFactory(module, settingsRepositoryProvider, assetManagerProvider, tokenSourceProvider);
  }

  /**
   * Parameter order must match the module method: settings repository, asset manager, token
   * source.
   */
  public static ConfigurationRepository provideConfigurationRepository(ConfigurationModule instance,
      EnvironmentSettingsRepository settingsRepository, AssetManager assetManager,
      ApiComponent tokenSource) {
    return f_2.e(instance.provideConfigurationRepository(settingsRepository, assetManager, tokenSource));
  }

  @Override
  public ConfigurationRepository get() {
    // All three providers are resolved on each call, in that order. An exception from one skips
    // the later ones and the module call.
    return provideConfigurationRepository(module, settingsRepositoryProvider.get(), assetManagerProvider.get(), tokenSourceProvider.get());
  }
}
