/*
 * Builds a BrowseLandingResultFactory from a SendingCourier and a BrowseLandingSource by calling
 * BrowseLandingViewModelModule.provideBrowseLandingResultFactory. get() resolves the courier
 * before the source, then delegates to the static provideResultFactory. provideResultFactory
 * throws a NullPointerException through checkNotNullFromProvides if the module returns null.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingResultFactory;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.browse.BrowseLandingSource;

public final class BrowseLandingResultsProvider implements Factory<BrowseLandingResultFactory> {
  private final BrowseLandingViewModelModule module;

  /**
   * Both BrowseLandingCourierProvider and BrowseLandingDecoratedCourierProvider produce
   * SendingCourier, so which courier arrives here depends on the provider passed to create(), not
   * on this class.
   */
  private final Provider<SendingCourier> courierProvider;

  private final Provider<BrowseLandingSource> repositoryProvider;

  public BrowseLandingResultsProvider(BrowseLandingViewModelModule module,
      Provider<SendingCourier> courierProvider,
      Provider<BrowseLandingSource> repositoryProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static BrowseLandingResultsProvider create(BrowseLandingViewModelModule module,
      Provider<SendingCourier> courierProvider,
      Provider<BrowseLandingSource> repositoryProvider) {
    return new BrowseLandingResultsProvider(module, courierProvider, repositoryProvider);
  }

  public static BrowseLandingResultFactory provideResultFactory(
      BrowseLandingViewModelModule instance, SendingCourier courier,
      BrowseLandingSource repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBrowseLandingResultFactory(courier, repository));
  }

  @Override
  public BrowseLandingResultFactory get() {
    return provideResultFactory(module, courierProvider.get(), repositoryProvider.get());
  }
}
