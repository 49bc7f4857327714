/*
 * Supplies the BrowseLandingSideEffectFactory built by
 * BrowseLandingViewModelModule.provideSideEffectFactory, which takes no arguments. get() calls the
 * module every time, so sharing one instance depends on the module or on whatever wraps this
 * factory. A null result throws a NullPointerException.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingSideEffectFactory;

import dagger.internal.Factory;

public final class BrowseLandingFilterViewModelProvider implements Factory<BrowseLandingSideEffectFactory> {
  private final BrowseLandingViewModelModule module;

  public BrowseLandingFilterViewModelProvider(BrowseLandingViewModelModule module) {
    this.module = module;
  }

  public static BrowseLandingFilterViewModelProvider create(BrowseLandingViewModelModule module) {
    return new BrowseLandingFilterViewModelProvider(module);
  }

  public static BrowseLandingSideEffectFactory provideFilterViewModel(
      BrowseLandingViewModelModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSideEffectFactory());
  }

  @Override
  public BrowseLandingSideEffectFactory get() {
    return provideFilterViewModel(module);
  }
}
