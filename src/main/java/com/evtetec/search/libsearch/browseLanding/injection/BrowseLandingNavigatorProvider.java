package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.navigation.SearchNavigator;

import dagger.internal.Factory;

/**
 * Supplies the search navigator as a SearchNavigator. That is the type
 * BrowseLandingMviProvider consumes when building the deep link handler.
 */
public final class BrowseLandingNavigatorProvider implements Factory<SearchNavigator> {
  private final BrowseLandingDependencies provider;

  public BrowseLandingNavigatorProvider(BrowseLandingDependencies provider) {
    this.provider = provider;
  }

  public static BrowseLandingNavigatorProvider create(BrowseLandingDependencies provider) {
    return new BrowseLandingNavigatorProvider(provider);
  }

  public static SearchNavigator provideNavigator(BrowseLandingDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getSearchNavigator());
  }

  @Override
  public SearchNavigator get() {
    return provideNavigator(provider);
  }
}
