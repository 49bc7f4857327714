/*
 * Produces TorsaRexAnalytics for the injection graph from the TorsaRexApp and AppPreferences. Both
 * providers are fixed at construction. Each get() resolves the app, then the preferences, passes
 * them to torsaRexAnalytics() on the held module, and returns the result, throwing a
 * NullPointerException if the module returns null.
 */
package com.torsarex.di;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.app.TorsaRexApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_TorsaRexAnalyticsFactory implements Factory<TorsaRexAnalytics> {
  private final ApplicationModule module;

  private final Provider<TorsaRexApp> applicationProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ApplicationModule_TorsaRexAnalyticsFactory(
      ApplicationModule module,
      Provider<TorsaRexApp> applicationProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public  TorsaRexAnalytics get() {
    // Nothing is cached, so each call builds through the module again with freshly resolved
    // arguments.
    return Preconditions.checkNotNull(
        module.torsaRexAnalytics(applicationProvider.get(), appPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TorsaRexAnalytics> create(
      ApplicationModule module,
      Provider<TorsaRexApp> applicationProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ApplicationModule_TorsaRexAnalyticsFactory(module, applicationProvider, appPreferencesProvider);
  }
}
