/*
 * Builds a PrismItemDecoratorConfiguration through ApplicationModule.provideGridLayoutConfig,
 * giving it the Application and a PrismLayoutConfiguration taken from two providers. Each get()
 * call resolves both providers again and invokes the module again. Any reuse of one instance
 * therefore depends on the providers passed to create, not on this class.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Application;
import app.prism.layout.PrismItemDecoratorConfiguration;
import app.prism.layout.PrismLayoutConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentManagerFactory implements Factory<PrismItemDecoratorConfiguration> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PrismLayoutConfiguration> storeProvider;

  public ContentManagerFactory(
      ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<PrismLayoutConfiguration> storeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PrismItemDecoratorConfiguration get() {
    // Both dependencies are resolved before the module runs, application first, so a failure in
    // either provider surfaces here before any configuration is built.
    return provideContentManager(module, applicationProvider.get(), storeProvider.get());
  }

  public static ContentManagerFactory create(
      ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<PrismLayoutConfiguration> storeProvider) {
    return new ContentManagerFactory(module, applicationProvider, storeProvider);
  }

  public static PrismItemDecoratorConfiguration provideContentManager(ApplicationModule instance,
      Application application, PrismLayoutConfiguration store) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGridLayoutConfig(application, store));
  }
}
