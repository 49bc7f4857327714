package com.evtetec.torsarex.application.injection.service;

import com.evtetec.dtci.cuento.configuration.ConfigurationRepository;

import app.endpoint.CuentoService;

import gs.f_2;

/**
 * Adapts a ConfigurationRepository into the CuentoService through
 * ConfigurationModule.provideConfigurationAdapter.
 */
public final class ConfigurationSettingsFactory2 extends Object implements gs.d_2<CuentoService> {
  private final ConfigurationModule configurationModule;

  private final ws.b_2<ConfigurationRepository> configurationRepositoryProvider;

  public ConfigurationSettingsFactory2(ConfigurationModule configurationModule,
      ws.b_2<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationModule = configurationModule;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static ConfigurationSettingsFactory2 create(ConfigurationModule configurationModule,
      ws.b_2<ConfigurationRepository> configurationRepositoryProvider) {
    return new ConfigurationSettingsFactory2(configurationModule, configurationRepositoryProvider);
  }

  public static CuentoService provideConfigurationSettings(
      ConfigurationModule configurationModule, ConfigurationRepository configurationRepository) {
    return f_2.e(configurationModule.provideConfigurationAdapter(configurationRepository));
  }

  /**
   * Each call reads the repository provider and calls the adapter method again. This class does
   * not hold the adapter between calls.
   */
  @Override
  public CuentoService get() {
    return provideConfigurationSettings(configurationModule, configurationRepositoryProvider.get());
  }
}
