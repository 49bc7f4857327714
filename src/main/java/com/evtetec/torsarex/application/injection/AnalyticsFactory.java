/*
 * Supplies an AnalyticsTracker that ApplicationModule builds from StringResources through its
 * provideShareIntentHelper method. Each get() draws StringResources again and calls the module
 * again, so this factory caches nothing.
 */
package com.evtetec.torsarex.application.injection;

import analytics.AnalyticsTracker;

import app.android.StringResources;

public final class AnalyticsFactory implements dagger.internal.Factory<AnalyticsTracker> {
  private final ApplicationModule module;

  private final javax.inject.Provider<StringResources> stringResourcesProvider;

  public AnalyticsFactory(ApplicationModule module,
      javax.inject.Provider<StringResources> stringResourcesProvider) {
    this.module = module;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return proxyProvideAnalytics(module, stringResourcesProvider.get());
  }

  public static AnalyticsFactory create(ApplicationModule module,
      javax.inject.Provider<StringResources> stringResourcesProvider) {
    return new AnalyticsFactory(module, stringResourcesProvider);
  }

  /**
   * The module method must return a non-null AnalyticsTracker. A null return makes
   * checkNotNullFromProvides throw a NullPointerException.
   */
  public static AnalyticsTracker proxyProvideAnalytics(ApplicationModule instance,
      StringResources stringResources) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideShareIntentHelper(stringResources));
  }
}
