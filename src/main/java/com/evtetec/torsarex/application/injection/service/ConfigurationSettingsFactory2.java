/*
 * Supplies a CuentoService by handing a ConfigurationRepository to
 * ConfigurationModule.provideConfigurationAdapter. The factory keeps the module and a provider.
 * get() draws a repository each time and routes it through the static
 * provideConfigurationSettings, which throws NullPointerException rather than return null.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.dtci.cuento.configuration.ConfigurationRepository;

import app.endpoint.CuentoService;

import dagger.internal.Preconditions;

public final class ConfigurationSettingsFactory2 extends Object implements dagger.internal.Factory<CuentoService> {
  private final ConfigurationModule configurationModule;

  /**
   * Yields the ConfigurationRepository that the module adapts; it is consulted again on each
   * get().
   */
  private final javax.inject.Provider<ConfigurationRepository> configurationRepositoryProvider;

  public ConfigurationSettingsFactory2(ConfigurationModule configurationModule,
      javax.inject.Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationModule = configurationModule;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static ConfigurationSettingsFactory2 create(ConfigurationModule configurationModule,
      javax.inject.Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new ConfigurationSettingsFactory2(configurationModule, configurationRepositoryProvider);
  }

  public static CuentoService provideConfigurationSettings(
      ConfigurationModule configurationModule, ConfigurationRepository configurationRepository) {
    // Usable without a factory instance: given the module and a repository, it returns the adapter
    // or fails on null.
    return Preconditions.checkNotNullFromProvides(configurationModule.provideConfigurationAdapter(configurationRepository));
  }

  @Override
  public CuentoService get() {
    return provideConfigurationSettings(configurationModule, configurationRepositoryProvider.get());
  }
}
