/*
 * Supplies the BrowseLandingViewState from BrowseLandingModule.provideInitialViewState, calling it
 * again on every get(). It draws on BrowseLandingModule rather than the view model module.
 * checkNotNullFromProvides throws a NullPointerException if no state is returned.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewState;

import dagger.internal.Factory;

public final class BrowseLandingStateViewModelProvider implements Factory<BrowseLandingViewState> {
  private final BrowseLandingModule module;

  public BrowseLandingStateViewModelProvider(BrowseLandingModule module) {
    this.module = module;
  }

  public static BrowseLandingStateViewModelProvider create(BrowseLandingModule module) {
    return new BrowseLandingStateViewModelProvider(module);
  }

  public static BrowseLandingViewState provideStateViewModel(BrowseLandingModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInitialViewState());
  }

  @Override
  public BrowseLandingViewState get() {
    return provideStateViewModel(module);
  }
}
