/*
 * Supplies an Integer spacing value by passing IntegerResources to
 * BrowseLandingViewModule.provideDecorationSpace, with get fetching the resources on each call and
 * delegating to the static provideOffset.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import app.android.IntegerResources;

public final class BrowseLandingOffsetFactory implements dagger.internal.Factory<Integer> {
  private final BrowseLandingViewModule module;

  private final javax.inject.Provider<IntegerResources> viewModelProvider;

  public BrowseLandingOffsetFactory(BrowseLandingViewModule module,
      javax.inject.Provider<IntegerResources> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static BrowseLandingOffsetFactory create(BrowseLandingViewModule module,
      javax.inject.Provider<IntegerResources> viewModelProvider) {
    return new BrowseLandingOffsetFactory(module, viewModelProvider);
  }

  public static int provideOffset(BrowseLandingViewModule instance,
      IntegerResources viewModelProvider) {
    // No null check is applied because the result is a primitive int, unlike in the factories that
    // return objects.
    return instance.provideDecorationSpace(viewModelProvider);
  }

  @Override
  public Integer get() {
    // The int result is autoboxed to Integer for the Factory contract.
    return provideOffset(module, viewModelProvider.get()) ;
  }
}
