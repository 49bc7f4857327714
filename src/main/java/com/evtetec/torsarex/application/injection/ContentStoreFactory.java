package com.evtetec.torsarex.application.injection;

import android.app.Application;
import app.prism.layout.PrismLayoutConfiguration;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Produces the PrismLayoutConfiguration that ContentManagerFactory consumes, built from the
 * application alone.
 */
public final class ContentStoreFactory implements d_2<PrismLayoutConfiguration> {
  private final ApplicationModule module;

  private final b_2<Application> applicationProvider;

  public ContentStoreFactory(
      ApplicationModule module, b_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrismLayoutConfiguration get() {
    // Fetches the application on every call; nothing here caches the resulting configuration.
    return provideContentStore(module, applicationProvider.get());
  }

  public static ContentStoreFactory create(
      ApplicationModule module, b_2<Application> applicationProvider) {
    return new ContentStoreFactory(module, applicationProvider);
  }

  public static PrismLayoutConfiguration provideContentStore(ApplicationModule instance,
      Application application) {
    return f_2.e(instance.provideGridLayoutConfiguration(application));
  }
}
