/*
 * Builds a ConnectivityService by handing the Application from an injected Provider to
 * ImageGalleryViewModule.provideConnectivityService. The instance get() sits alongside the static
 * create and provide methods. A caller can therefore get the service through this object, or call
 * the static provide method directly once a module and an Application are in hand.
 */
package com.evtetec.gallery.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityServiceProvider implements Factory<ConnectivityService> {
  private final ImageGalleryViewModule module;

  private final Provider<Application> applicationProvider;

  public ConnectivityServiceProvider(ImageGalleryViewModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityService get() {
    // Each call resolves the Application again and calls the module again; this class keeps no
    // earlier result.
    return provideConnectivityService(module, applicationProvider.get());
  }

  public static ConnectivityServiceProvider create(ImageGalleryViewModule module,
      Provider<Application> applicationProvider) {
    return new ConnectivityServiceProvider(module, applicationProvider);
  }

  public static ConnectivityService provideConnectivityService(ImageGalleryViewModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityService(application));
  }
}
