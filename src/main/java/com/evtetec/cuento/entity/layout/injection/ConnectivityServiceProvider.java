/*
 * Builds a ConnectivityService by handing the Application to the view-model module's
 * provideConnectivityService. get() resolves the Application from its provider at call time and
 * then delegates to the static method. Each get() therefore asks the module again, and this class
 * caches nothing.
 */
package com.evtetec.cuento.entity.layout.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;

import dagger.internal.Preconditions;

public final class ConnectivityServiceProvider implements dagger.internal.Factory<ConnectivityService> {
  private final EntityLayoutViewModelModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public ConnectivityServiceProvider(EntityLayoutViewModelModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityService get() {
    // The Application is fetched at this moment rather than at construction.
    return provideConnectivityService(module, applicationProvider.get());
  }

  public static ConnectivityServiceProvider create(EntityLayoutViewModelModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new ConnectivityServiceProvider(module, applicationProvider);
  }

  public static ConnectivityService provideConnectivityService(
      EntityLayoutViewModelModule module, Application application) {
    // A null result from the module raises NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideConnectivityService(application));
  }
}
