/*
 * Supplies a ColorResolver scoped to the Application. The application from the provider is passed
 * to ApplicationHelperModule.provideColorResolver, and get() resolves the application again on
 * each call before handing off to the static provideAnalytics.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import app.android.ColorResolver;

public final class ApplicationAnalyticsFactory implements dagger.internal.Factory<ColorResolver> {
  private final ApplicationHelperModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public ApplicationAnalyticsFactory(ApplicationHelperModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ColorResolver get() {
    return provideAnalytics(module, applicationProvider.get());
  }

  public static ApplicationAnalyticsFactory create(ApplicationHelperModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new ApplicationAnalyticsFactory(module, applicationProvider);
  }

  public static ColorResolver provideAnalytics(ApplicationHelperModule module,
      Application application) {
    // checkNotNullFromProvides turns a null ColorResolver from the module into a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideColorResolver(application));
  }
}
