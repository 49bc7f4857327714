package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.navigation.ActivityNavigatorB;

import dagger.internal.Factory;

/**
 * Supplies the search navigator as an ActivityNavigatorB. That is the type
 * BrowseLandingMviProvider consumes when building the deep link handler.
 */
public final class BrowseLandingNavigatorProvider implements Factory<ActivityNavigatorB> {
  private final BrowseLandingDependencies provider;

  public BrowseLandingNavigatorProvider(BrowseLandingDependencies provider) {
    this.provider = provider;
  }

  public static BrowseLandingNavigatorProvider create(BrowseLandingDependencies provider) {
    return new BrowseLandingNavigatorProvider(provider);
  }

  public static ActivityNavigatorB provideNavigator(BrowseLandingDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getSearchNavigator());
  }

  @Override
  public ActivityNavigatorB get() {
    return provideNavigator(provider);
  }
}
