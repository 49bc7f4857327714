/*
 * Supplies a DrawableResolver for the Application by passing the application from the provider to
 * ApplicationHelperModule.provideDrawableResolver. get() resolves the application on every call
 * and hands off to the static provideConfig.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import app.android.DrawableResolver;

public final class ApplicationConfigFactory implements dagger.internal.Factory<DrawableResolver> {
  private final ApplicationHelperModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public ApplicationConfigFactory(ApplicationHelperModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DrawableResolver get() {
    return provideConfig(module, applicationProvider.get());
  }

  public static ApplicationConfigFactory create(ApplicationHelperModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new ApplicationConfigFactory(module, applicationProvider);
  }

  public static DrawableResolver provideConfig(ApplicationHelperModule module,
      Application application) {
    // The module's result is checked for null, and a null raises a NullPointerException instead of
    // being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDrawableResolver(application));
  }
}
