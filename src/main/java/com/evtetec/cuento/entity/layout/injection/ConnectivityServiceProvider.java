package com.evtetec.cuento.entity.layout.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;

import gs.f_2;

/**
 * Creates the ConnectivityService through the view model module from the Application.
 */
public final class ConnectivityServiceProvider implements gs.d_2<ConnectivityService> {
  private final EntityLayoutViewModelModule module;

  private final ws.b_2<Application> applicationProvider;

  public ConnectivityServiceProvider(EntityLayoutViewModelModule module,
      ws.b_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityService get() {
    // The Application is fetched on every get() and the module is called again each time. Any
    // sharing of the service is up to the module.
    return provideConnectivityService(module, applicationProvider.get());
  }

  public static ConnectivityServiceProvider create(EntityLayoutViewModelModule module,
      ws.b_2<Application> applicationProvider) {
    return new ConnectivityServiceProvider(module, applicationProvider);
  }

  public static ConnectivityService provideConnectivityService(
      EntityLayoutViewModelModule module, Application application) {
    return f_2.e(module.provideConnectivityService(application));
  }
}
