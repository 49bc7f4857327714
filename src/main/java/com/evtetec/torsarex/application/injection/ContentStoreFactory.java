/*
 * Supplies a PrismLayoutConfiguration by passing the Application from its provider to
 * ApplicationModule.provideGridLayoutConfiguration on every get() call. The result has the type
 * that ContentManagerFactory takes as its second input.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Application;
import app.prism.layout.PrismLayoutConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentStoreFactory implements Factory<PrismLayoutConfiguration> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ContentStoreFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrismLayoutConfiguration get() {
    return provideContentStore(module, applicationProvider.get());
  }

  public static ContentStoreFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ContentStoreFactory(module, applicationProvider);
  }

  public static PrismLayoutConfiguration provideContentStore(ApplicationModule instance,
      Application application) {
    // A null from the module becomes a NullPointerException rather than a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideGridLayoutConfiguration(application));
  }
}
