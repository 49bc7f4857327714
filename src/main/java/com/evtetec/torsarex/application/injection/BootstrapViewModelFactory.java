package com.evtetec.torsarex.application.injection;

import android.app.Activity;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.ApplicationVersionCheckService;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds the ApplicationVersionCheckService from BootstrapBrandModule.provideVersionCheckService,
 * which needs an Activity and a TelemetryComponent.
 */
public final class BootstrapViewModelFactory implements d_2<ApplicationVersionCheckService> {
  private final BootstrapBrandModule module;

  private final b_2<Activity> activityProvider;

  private final b_2<TelemetryComponent> brandProvider;

  public BootstrapViewModelFactory(BootstrapBrandModule module,
      b_2<Activity> activityProvider, b_2<TelemetryComponent> brandProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public ApplicationVersionCheckService get() {
    // Both providers are read on every call and nothing is kept here. Arguments go Activity first,
    // then telemetry, matching the static method.
    return provideBootstrapViewModel(module, activityProvider.get(), brandProvider.get());
  }

  public static BootstrapViewModelFactory create(BootstrapBrandModule module,
      b_2<Activity> activityProvider, b_2<TelemetryComponent> brandProvider) {
    return new BootstrapViewModelFactory(module, activityProvider, brandProvider);
  }

  public static ApplicationVersionCheckService provideBootstrapViewModel(
      BootstrapBrandModule instance, Activity activity, TelemetryComponent brand) {
    return f_2.e(instance.provideVersionCheckService(activity, brand));
  }
}
