/*
 * Supplies the BrowseLandingSource returned by
 * BrowseLandingDependencies.getBrowseLandingRepository, asking again on each get().
 * checkNotNullFromProvides rejects a null source with a NullPointerException.
 * BrowseLandingResultsProvider takes this same type as one of its inputs.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import dagger.internal.Factory;
import app.browse.BrowseLandingSource;

public final class BrowseLandingRepositoryProvider implements Factory<BrowseLandingSource> {
  private final BrowseLandingDependencies provider;

  public BrowseLandingRepositoryProvider(BrowseLandingDependencies provider) {
    this.provider = provider;
  }

  public static BrowseLandingRepositoryProvider create(BrowseLandingDependencies provider) {
    return new BrowseLandingRepositoryProvider(provider);
  }

  public static BrowseLandingSource provideRepository(BrowseLandingDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBrowseLandingRepository());
  }

  @Override
  public BrowseLandingSource get() {
    return provideRepository(provider);
  }
}
