/*
 * Creates a ConnectivityService from the Application through LibraryViewModelModule. Each get
 * first resolves the Application provider, then asks the module for the service. It throws
 * NullPointerException if the module returns null, and nothing is stored between calls.
 */
package com.evtetec.library.torsarex.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityServiceFactory implements Factory<ConnectivityService> {
  private final LibraryViewModelModule module;

  /**
   * Resolved on every get; the Application is the module's only input.
   */
  private final Provider<Application> applicationProvider;

  public ConnectivityServiceFactory(LibraryViewModelModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ConnectivityServiceFactory create(LibraryViewModelModule module,
      Provider<Application> applicationProvider) {
    return new ConnectivityServiceFactory(module, applicationProvider);
  }

  public static ConnectivityService provideConnectivityService(LibraryViewModelModule module,
      Application application) {
    // The null check covers only the module's return value, not the application argument.
    return Preconditions.checkNotNullFromProvides(module.provideConnectivityService(application));
  }

  @Override
  public ConnectivityService get() {
    return provideConnectivityService(module, applicationProvider.get());
  }
}
