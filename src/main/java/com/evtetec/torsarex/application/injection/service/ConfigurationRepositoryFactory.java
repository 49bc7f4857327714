/*
 * Builds the ConfigurationRepository from three inputs: environment settings, the Android
 * AssetManager and an ApiComponent. The providers are stored at construction and resolved only in
 * get(), which passes the values to the static provideConfigurationRepository. That method
 * forwards them in the same order to ConfigurationModule.provideConfigurationRepository and
 * rejects a null result.
 */
package com.evtetec.torsarex.application.injection.service;

import android.content.res.AssetManager;

import com.evtetec.dtci.cuento.configuration.ConfigurationRepository;
import com.evtetec.settings.data.EnvironmentSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.injection.ApiComponent;

import javax.inject.Provider;

public final class ConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  private final ConfigurationModule module;

  private final Provider<EnvironmentSettingsRepository> settingsRepositoryProvider;

  private final Provider<AssetManager> assetManagerProvider;

  /**
   * Named for a token source but typed ApiComponent; it is passed as the module's third argument.
   */
  private final Provider<ApiComponent> tokenSourceProvider;

  public ConfigurationRepositoryFactory(ConfigurationModule module,
      Provider<EnvironmentSettingsRepository> settingsRepositoryProvider,
      Provider<AssetManager> assetManagerProvider, Provider<ApiComponent> tokenSourceProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.tokenSourceProvider = tokenSourceProvider;
  }

  public static ConfigurationRepositoryFactory create(ConfigurationModule module,
      Provider<EnvironmentSettingsRepository> settingsRepositoryProvider,
      Provider<AssetManager> assetManagerProvider, Provider<ApiComponent> tokenSourceProvider) {
    return new ConfigurationRepositoryFactory(module, settingsRepositoryProvider, assetManagerProvider, tokenSourceProvider);
  }

  /**
   * Lets a caller with ready values bypass the providers; the three values are forwarded
   * unchanged.
   */
  public static ConfigurationRepository provideConfigurationRepository(ConfigurationModule instance,
      EnvironmentSettingsRepository settingsRepository, AssetManager assetManager,
      ApiComponent tokenSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationRepository(settingsRepository, assetManager, tokenSource));
  }

  /**
   * Each call resolves all three providers left to right and calls the module again; no result is
   * kept.
   */
  @Override
  public ConfigurationRepository get() {
    return provideConfigurationRepository(module, settingsRepositoryProvider.get(), assetManagerProvider.get(), tokenSourceProvider.get());
  }
}
