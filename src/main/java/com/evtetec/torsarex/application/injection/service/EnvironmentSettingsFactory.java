package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.settings.data.EnvironmentSettingsRepository;

import gs.f_2;

/**
 * Builds the EnvironmentSettingsRepository from the Application, through SettingsServiceModule.
 */
public final class EnvironmentSettingsFactory extends Object implements gs.d_2<EnvironmentSettingsRepository> {
  /**
   * Named applicationModule, but it holds a SettingsServiceModule, the same module type that
   * ApplicationServiceFactory2 uses.
   */
  private final SettingsServiceModule applicationModule;

  private final ws.b_2<Application> applicationProvider;

  public EnvironmentSettingsFactory(SettingsServiceModule applicationModule,
      ws.b_2<Application> applicationProvider) {
    this.applicationModule = applicationModule;
    this.applicationProvider = applicationProvider;
  }

  public static EnvironmentSettingsFactory create(SettingsServiceModule applicationModule,
      ws.b_2<Application> applicationProvider) {
    return new EnvironmentSettingsFactory(applicationModule, applicationProvider);
  }

  public static EnvironmentSettingsRepository provideEnvironmentSettings(
      SettingsServiceModule applicationModule, Application application) {
    return f_2.e(applicationModule.provideEnvironmentSettingsRepository(application));
  }

  /**
   * Reads applicationProvider on every call and calls the module again.
   */
  @Override
  public EnvironmentSettingsRepository get() {
    return provideEnvironmentSettings(applicationModule, applicationProvider.get());
  }
}
