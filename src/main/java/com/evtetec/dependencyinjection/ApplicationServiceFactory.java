/*
 * Supplies IntegerResources for the Application by passing the application from the provider to
 * ApplicationHelperModule.provideIntegerResources. get() resolves the application on every call
 * and hands off to the static provideApplicationService.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import app.android.IntegerResources;

public final class ApplicationServiceFactory implements dagger.internal.Factory<IntegerResources> {
  private final ApplicationHelperModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public ApplicationServiceFactory(ApplicationHelperModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IntegerResources get() {
    return provideApplicationService(module, applicationProvider.get());
  }

  public static ApplicationServiceFactory create(ApplicationHelperModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new ApplicationServiceFactory(module, applicationProvider);
  }

  public static IntegerResources provideApplicationService(
      ApplicationHelperModule module, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null
    // IntegerResources.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideIntegerResources(application));
  }
}
