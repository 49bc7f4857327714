package com.evtetec.library.torsarex.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;

import gs.d_2;
import gs.f_2;
import ws.b_2;

public final class ConnectivityServiceFactory implements d_2<ConnectivityService> {
  private final LibraryViewModelModule module;

  private final b_2<Application> applicationProvider;

  /**
   * Only stores the providers. The Application is not requested until get() runs.
   */
  public ConnectivityServiceFactory(LibraryViewModelModule module,
      b_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ConnectivityServiceFactory create(LibraryViewModelModule module,
      b_2<Application> applicationProvider) {
    return new ConnectivityServiceFactory(module, applicationProvider);
  }

  public static ConnectivityService provideConnectivityService(LibraryViewModelModule module,
      Application application) {
    return f_2.e(module.provideConnectivityService(application));
  }

  @Override
  public ConnectivityService get() {
    // Each get() asks applicationProvider again and hands the result to the module, so the service
    // is built from whichever Application that provider returns.
    return provideConnectivityService(module, applicationProvider.get());
  }
}
