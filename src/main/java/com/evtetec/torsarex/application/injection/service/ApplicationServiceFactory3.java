/*
 * Supplies the OneIdTestUrlSettings that SettingsServiceModule builds from the Android
 * Application, and AccountSummaryFactory takes it as its last argument. The Application is
 * requested from its provider only when get runs, not at construction.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import app.content2.OneIdTestUrlSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationServiceFactory3 implements Factory<OneIdTestUrlSettings> {
  private final SettingsServiceModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationServiceFactory3(
      SettingsServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationServiceFactory3 create(
      SettingsServiceModule module, Provider<Application> applicationProvider) {
    return new ApplicationServiceFactory3(module, applicationProvider);
  }

  public static OneIdTestUrlSettings provideService(
      SettingsServiceModule instance, Application application) {
    // If provideOneIdTestUrlSettingsPreferenceRepository returns null, it fails here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOneIdTestUrlSettingsPreferenceRepository(application));
  }

  @Override
  public OneIdTestUrlSettings get() {
    // This class keeps no instance, so each call repeats both the provider lookup and the module
    // call.
    return provideService(module, applicationProvider.get());
  }
}
