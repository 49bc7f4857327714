/*
 * Hands out the BreadcrumbListener that BrowseLandingDependencies returns from getBreadCrumber,
 * asking again on every get() and keeping nothing. checkNotNullFromProvides rejects a null result
 * with a NullPointerException, so consumers never receive null from this factory.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import app.fragment.viewmodel.BreadcrumbListener;
import dagger.internal.Factory;

public final class BrowseLandingAnalyticsProvider implements Factory<BreadcrumbListener> {
  private final BrowseLandingDependencies provider;

  public BrowseLandingAnalyticsProvider(BrowseLandingDependencies provider) {
    this.provider = provider;
  }

  public static BrowseLandingAnalyticsProvider create(BrowseLandingDependencies provider) {
    return new BrowseLandingAnalyticsProvider(provider);
  }

  public static BreadcrumbListener provideAnalytics(BrowseLandingDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }

  @Override
  public BreadcrumbListener get() {
    return provideAnalytics(provider);
  }
}
