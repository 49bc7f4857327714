/*
 * Supplies StringResources for the Application by passing the application from the provider to
 * ApplicationHelperModule.provideStringHelper. get() resolves the application on every call and
 * hands off to the static providePreferences, which also works on its own with a ready
 * Application.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import app.android.StringResources;

public final class ApplicationPreferencesFactory implements dagger.internal.Factory<StringResources> {
  private final ApplicationHelperModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public ApplicationPreferencesFactory(ApplicationHelperModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StringResources get() {
    return providePreferences(module, applicationProvider.get());
  }

  public static ApplicationPreferencesFactory create(ApplicationHelperModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new ApplicationPreferencesFactory(module, applicationProvider);
  }

  public static StringResources providePreferences(ApplicationHelperModule module,
      Application application) {
    // The module method is provideStringHelper, and its result is returned as StringResources only
    // after checkNotNullFromProvides confirms it is not null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStringHelper(application));
  }
}
