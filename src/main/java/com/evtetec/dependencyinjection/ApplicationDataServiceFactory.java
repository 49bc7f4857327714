/*
 * Supplies LayoutResources for the Application by passing the application from the provider to
 * ApplicationHelperModule.provideLayoutResources. get() resolves the application on every call and
 * hands off to the static provideDataService, which create's instances rely on.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import app.android.LayoutResources;

public final class ApplicationDataServiceFactory implements dagger.internal.Factory<LayoutResources> {
  private final ApplicationHelperModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public ApplicationDataServiceFactory(ApplicationHelperModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LayoutResources get() {
    return provideDataService(module, applicationProvider.get());
  }

  public static ApplicationDataServiceFactory create(ApplicationHelperModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new ApplicationDataServiceFactory(module, applicationProvider);
  }

  public static LayoutResources provideDataService(ApplicationHelperModule module,
      Application application) {
    // A null LayoutResources from the module fails here with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLayoutResources(application));
  }
}
