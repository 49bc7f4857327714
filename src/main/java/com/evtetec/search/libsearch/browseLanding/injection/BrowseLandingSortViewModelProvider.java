/*
 * Supplies the BrowseLandingViewStateFactory made by
 * BrowseLandingViewModelModule.provideViewStateFactory, which takes no arguments. Every get()
 * calls the module again, and a null factory becomes a NullPointerException.
 * BrowseLandingFragmentViewModelProvider receives this type through its field named
 * sortViewModelProvider.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewStateFactory;

import dagger.internal.Factory;

public final class BrowseLandingSortViewModelProvider implements Factory<BrowseLandingViewStateFactory> {
  private final BrowseLandingViewModelModule module;

  public BrowseLandingSortViewModelProvider(BrowseLandingViewModelModule module) {
    this.module = module;
  }

  public static BrowseLandingSortViewModelProvider create(BrowseLandingViewModelModule module) {
    return new BrowseLandingSortViewModelProvider(module);
  }

  public static BrowseLandingViewStateFactory provideSortViewModel(
      BrowseLandingViewModelModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewStateFactory());
  }

  @Override
  public BrowseLandingViewStateFactory get() {
    return provideSortViewModel(module);
  }
}
