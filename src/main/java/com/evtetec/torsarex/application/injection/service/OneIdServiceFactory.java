/*
 * Builds the OneIdConfig by passing an EnvironmentSettingsRepository and OneIdTestUrlSettings to
 * the module's createOneIdConfig. OneIdRepositoryFactory then takes this config type. The config
 * is requested from the module again on each get(), because this class stores neither the inputs
 * nor the result.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.identity.oneid.OneIdConfig;
import com.evtetec.settings.data.EnvironmentSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.content2.OneIdTestUrlSettings;

public final class OneIdServiceFactory implements Factory<OneIdConfig> {
  private final EntitlementModule module;

  /**
   * dependencyProvider supplies the EnvironmentSettingsRepository, passed first, and
   * environmentSettingsProvider supplies the OneIdTestUrlSettings, passed second.
   */
  private final Provider<EnvironmentSettingsRepository> dependencyProvider;

  private final Provider<OneIdTestUrlSettings> environmentSettingsProvider;

  public OneIdServiceFactory(
      EntitlementModule module,
      Provider<EnvironmentSettingsRepository> dependencyProvider,
      Provider<OneIdTestUrlSettings> environmentSettingsProvider) {
    this.module = module;

    this.dependencyProvider = dependencyProvider;

    this.environmentSettingsProvider = environmentSettingsProvider;
  }

  public static OneIdServiceFactory create(
      EntitlementModule module,
      Provider<EnvironmentSettingsRepository> dependencyProvider,
      Provider<OneIdTestUrlSettings> environmentSettingsProvider) {
    return new OneIdServiceFactory(module, dependencyProvider, environmentSettingsProvider);
  }

  public static OneIdConfig provideOneIdService(
      EntitlementModule module,
      EnvironmentSettingsRepository dependency,
      OneIdTestUrlSettings environmentSettings) {
    // A null config from the module throws NullPointerException here, so callers never receive a
    // missing configuration.
    return Preconditions.checkNotNull(
        module.createOneIdConfig(dependency, environmentSettings));
  }

  @Override
  public OneIdConfig get() {
    return provideOneIdService(
        module, dependencyProvider.get(), environmentSettingsProvider.get());
  }
}
