/*
 * Supplies an ApplicationVersionCheckService by passing an Activity and a TelemetryComponent to
 * BootstrapBrandModule.provideVersionCheckService. get() resolves both providers, the Activity
 * first, then calls the static provideBootstrapViewModel. Callers can also call that static method
 * directly with instances they already hold.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Activity;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.ApplicationVersionCheckService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BootstrapViewModelFactory implements Factory<ApplicationVersionCheckService> {
  private final BootstrapBrandModule module;

  private final Provider<Activity> activityProvider;

  /**
   * Named brandProvider, but it yields the TelemetryComponent that becomes the module's second
   * argument.
   */
  private final Provider<TelemetryComponent> brandProvider;

  public BootstrapViewModelFactory(BootstrapBrandModule module,
      Provider<Activity> activityProvider, Provider<TelemetryComponent> brandProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public ApplicationVersionCheckService get() {
    return provideBootstrapViewModel(module, activityProvider.get(), brandProvider.get());
  }

  public static BootstrapViewModelFactory create(BootstrapBrandModule module,
      Provider<Activity> activityProvider, Provider<TelemetryComponent> brandProvider) {
    return new BootstrapViewModelFactory(module, activityProvider, brandProvider);
  }

  public static ApplicationVersionCheckService provideBootstrapViewModel(
      BootstrapBrandModule instance, Activity activity, TelemetryComponent brand) {
    // A null service from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionCheckService(activity, brand));
  }
}
