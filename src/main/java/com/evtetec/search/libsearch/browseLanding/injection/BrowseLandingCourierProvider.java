/*
 * Fetches the SendingCourier from BrowseLandingDependencies.getCourier on each get() and rejects
 * null with a NullPointerException from checkNotNullFromProvides. Its output is the same type that
 * BrowseLandingDecoratedCourierProvider takes as input.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.courier.SendingCourier;

import dagger.internal.Factory;

public final class BrowseLandingCourierProvider implements Factory<SendingCourier> {
  private final BrowseLandingDependencies provider;

  public BrowseLandingCourierProvider(BrowseLandingDependencies provider) {
    this.provider = provider;
  }

  public static BrowseLandingCourierProvider create(BrowseLandingDependencies provider) {
    return new BrowseLandingCourierProvider(provider);
  }

  public static SendingCourier provideCourier(BrowseLandingDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCourier());
  }

  @Override
  public SendingCourier get() {
    return provideCourier(provider);
  }
}
