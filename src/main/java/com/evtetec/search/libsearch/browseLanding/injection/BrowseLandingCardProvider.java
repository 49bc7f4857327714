/*
 * Reads the ComponentCatalog2 from BrowseLandingDependencies.getParentComponentCatalog on every
 * get(), without caching. checkNotNullFromProvides turns a null catalog into a
 * NullPointerException, so a consumer fed from this factory always gets a non-null catalog.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.prism.card.ComponentCatalog2;

import dagger.internal.Factory;

public final class BrowseLandingCardProvider implements Factory<ComponentCatalog2> {
  private final BrowseLandingDependencies provider;

  public BrowseLandingCardProvider(BrowseLandingDependencies provider) {
    this.provider = provider;
  }

  public static BrowseLandingCardProvider create(BrowseLandingDependencies provider) {
    return new BrowseLandingCardProvider(provider);
  }

  public static ComponentCatalog2 provideCard(BrowseLandingDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getParentComponentCatalog());
  }

  @Override
  public ComponentCatalog2 get() {
    return provideCard(provider);
  }
}
