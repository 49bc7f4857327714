/*
 * Supplies a ConnectivityService by passing the Application from its provider to
 * FennoDexViewModule.provideConnectivityService. Nothing is kept between calls: each get() reads
 * the Application provider and calls the module again through the static proxy.
 */
package com.evtetec.fennodex.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;

public final class ConnectivityServiceFactory implements dagger.internal.Factory<ConnectivityService> {
  private final FennoDexViewModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public ConnectivityServiceFactory(
      FennoDexViewModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityService get() {
    return proxyProvideConnectivityService(module, applicationProvider.get());
  }

  public static ConnectivityServiceFactory create(
      FennoDexViewModule module, javax.inject.Provider<Application> applicationProvider) {
    return new ConnectivityServiceFactory(module, applicationProvider);
  }

  public static ConnectivityService proxyProvideConnectivityService(
      FennoDexViewModule instance, Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // ConnectivityService consumer never receives null from here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideConnectivityService(application));
  }
}
