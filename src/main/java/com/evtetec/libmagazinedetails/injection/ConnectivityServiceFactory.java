/*
 * Supplies a ConnectivityService by passing the Android Application from applicationProvider to
 * MagazineViewModelModule.provideConnectivityService on each get(). AlmeTroResultFactoryProvider
 * takes this type as its connectivity dependency.
 */
package com.evtetec.libmagazinedetails.injection;

import android.app.Application;
import com.evtetec.ConnectivityService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityServiceFactory implements Factory<ConnectivityService> {
  private final MagazineViewModelModule module;

  /**
   * Resolved per get(), so the Application is fetched only when a service is requested.
   */
  private final Provider<Application> applicationProvider;

  public ConnectivityServiceFactory(MagazineViewModelModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ConnectivityServiceFactory create(MagazineViewModelModule module,
      Provider<Application> applicationProvider) {
    return new ConnectivityServiceFactory(module, applicationProvider);
  }

  public static ConnectivityService provideConnectivityService(MagazineViewModelModule module,
      Application application) {
    // A null from the module throws NullPointerException instead of reaching the result factory.
    return Preconditions.checkNotNullFromProvides(module.provideConnectivityService(application));
  }

  @Override
  public ConnectivityService get() {
    return provideConnectivityService(module, applicationProvider.get());
  }
}
