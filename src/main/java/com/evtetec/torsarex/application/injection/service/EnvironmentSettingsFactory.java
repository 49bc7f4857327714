/*
 * Supplies an EnvironmentSettingsRepository that SettingsServiceModule builds from the
 * Application. get() fetches the Application from its provider and passes it, with the held
 * module, to the static provideEnvironmentSettings. That method returns the module's result after
 * a null check.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.settings.data.EnvironmentSettingsRepository;

import dagger.internal.Preconditions;

public final class EnvironmentSettingsFactory extends Object implements dagger.internal.Factory<EnvironmentSettingsRepository> {
  /**
   * Named applicationModule but typed SettingsServiceModule; it is the receiver of
   * provideEnvironmentSettingsRepository.
   */
  private final SettingsServiceModule applicationModule;

  private final javax.inject.Provider<Application> applicationProvider;

  public EnvironmentSettingsFactory(SettingsServiceModule applicationModule,
      javax.inject.Provider<Application> applicationProvider) {
    this.applicationModule = applicationModule;
    this.applicationProvider = applicationProvider;
  }

  public static EnvironmentSettingsFactory create(SettingsServiceModule applicationModule,
      javax.inject.Provider<Application> applicationProvider) {
    return new EnvironmentSettingsFactory(applicationModule, applicationProvider);
  }

  public static EnvironmentSettingsRepository provideEnvironmentSettings(
      SettingsServiceModule applicationModule, Application application) {
    return Preconditions.checkNotNullFromProvides(applicationModule.provideEnvironmentSettingsRepository(application));
  }

  @Override
  public EnvironmentSettingsRepository get() {
    // The Application is fetched on every call, and no repository is kept between calls.
    return provideEnvironmentSettings(applicationModule, applicationProvider.get());
  }
}
