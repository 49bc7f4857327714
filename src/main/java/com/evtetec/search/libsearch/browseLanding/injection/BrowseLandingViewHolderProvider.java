/*
 * Supplies a BrowseLandingIntent from BrowseLandingModule.provideEmptyView, which takes no
 * arguments and is called again on every get(). Whatever the class and method names suggest, the
 * produced type is BrowseLandingIntent. A null value throws a NullPointerException from
 * checkNotNullFromProvides.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingIntent;

import dagger.internal.Factory;

public final class BrowseLandingViewHolderProvider implements Factory<BrowseLandingIntent> {
  private final BrowseLandingModule module;

  public BrowseLandingViewHolderProvider(BrowseLandingModule module) {
    this.module = module;
  }

  public static BrowseLandingViewHolderProvider create(BrowseLandingModule module) {
    return new BrowseLandingViewHolderProvider(module);
  }

  public static BrowseLandingIntent provideViewHolder(BrowseLandingModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEmptyView());
  }

  @Override
  public BrowseLandingIntent get() {
    return provideViewHolder(module);
  }
}
