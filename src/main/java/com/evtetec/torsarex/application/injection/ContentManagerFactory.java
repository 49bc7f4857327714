package com.evtetec.torsarex.application.injection;

import android.app.Application;
import app.prism.layout.PrismItemDecoratorConfiguration;
import app.prism.layout.PrismLayoutConfiguration;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Yields the PrismItemDecoratorConfiguration built by the module's provideGridLayoutConfig.
 */
public final class ContentManagerFactory implements d_2<PrismItemDecoratorConfiguration> {
  private final ApplicationModule module;

  private final b_2<Application> applicationProvider;

  /**
   * Supplies a PrismLayoutConfiguration, the type ContentStoreFactory produces.
   */
  private final b_2<PrismLayoutConfiguration> storeProvider;

  public ContentManagerFactory(
      ApplicationModule module,
      b_2<Application> applicationProvider,
      b_2<PrismLayoutConfiguration> storeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PrismItemDecoratorConfiguration get() {
    // The application is fetched before the store because arguments evaluate left to right; each
    // call fetches both again.
    return provideContentManager(module, applicationProvider.get(), storeProvider.get());
  }

  public static ContentManagerFactory create(
      ApplicationModule module,
      b_2<Application> applicationProvider,
      b_2<PrismLayoutConfiguration> storeProvider) {
    return new ContentManagerFactory(module, applicationProvider, storeProvider);
  }

  public static PrismItemDecoratorConfiguration provideContentManager(ApplicationModule instance,
      Application application, PrismLayoutConfiguration store) {
    return f_2.e(instance.provideGridLayoutConfig(application, store));
  }
}
