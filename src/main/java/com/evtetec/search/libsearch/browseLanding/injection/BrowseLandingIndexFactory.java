/*
 * Supplies an Integer grid size by passing IntegerResources to
 * BrowseLandingViewModule.provideGridSize, with get fetching the resources and delegating to the
 * static provideIndex.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import app.android.IntegerResources;

public final class BrowseLandingIndexFactory implements dagger.internal.Factory<Integer> {
  private final BrowseLandingViewModule module;

  private final javax.inject.Provider<IntegerResources> viewModelProvider;

  public BrowseLandingIndexFactory(BrowseLandingViewModule module,
      javax.inject.Provider<IntegerResources> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static BrowseLandingIndexFactory create(BrowseLandingViewModule module,
      javax.inject.Provider<IntegerResources> viewModelProvider) {
    return new BrowseLandingIndexFactory(module, viewModelProvider);
  }

  public static int provideIndex(BrowseLandingViewModule instance,
      IntegerResources viewModelProvider) {
    // No null check is needed here because the module returns a primitive int, which cannot be
    // null.
    return instance.provideGridSize(viewModelProvider);
  }

  @Override
  public Integer get() {
    // The int from provideIndex is autoboxed to Integer to meet the Factory return type.
    return provideIndex(module, viewModelProvider.get()) ;
  }
}
