/*
 * Supplies the Integer from BrowseLandingDependencies.getBackgroundColorOverride on every get().
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import dagger.internal.Factory;

public final class BrowseLandingIntegerProvider implements Factory<Integer> {
  private final BrowseLandingDependencies provider;

  public BrowseLandingIntegerProvider(BrowseLandingDependencies provider) {
    this.provider = provider;
  }

  public static BrowseLandingIntegerProvider create(BrowseLandingDependencies provider) {
    return new BrowseLandingIntegerProvider(provider);
  }

  public static Integer provideInteger(BrowseLandingDependencies instance) {
    // There is no null check here, so null can come back; a consumer that unboxes the value to int
    // would then throw a NullPointerException.
    return instance.getBackgroundColorOverride();
  }

  @Override
  public Integer get() {
    return provideInteger(provider);
  }
}
