/*
 * Builds a BrowseLandingViewModel from BrowseLandingViewModelModule and seven providers. The
 * constructor and create() store the providers in one fixed order. get() resolves them and
 * forwards everything to the static provideFragmentViewModel, which calls module.provideViewModel
 * and throws a NullPointerException through checkNotNullFromProvides if that returns null. Unlike
 * the garrazo factory, it also passes a ready BrowseLandingViewState to the module.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import androidx.fragment.app.Fragment;

import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingResultFactory;
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingSideEffectFactory;
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewModel;
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewState;
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewStateFactory;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builds the browse landing view model. Unlike the garrazo factory, every dependency,
 * including the result, view-state and side-effect factories, is resolved before the module is
 * called.
 */
public final class BrowseLandingFragmentViewModelProvider implements Factory<BrowseLandingViewModel> {
  private final BrowseLandingViewModelModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<BrowseLandingResultFactory> resultFactoryProvider;

  /**
   * Despite its name, this supplies the BrowseLandingViewStateFactory, which reaches the module as
   * the third argument.
   */
  private final Provider<BrowseLandingViewStateFactory> sortViewModelProvider;

  /**
   * Supplies the BrowseLandingSideEffectFactory, which is the fourth module argument.
   */
  private final Provider<BrowseLandingSideEffectFactory> filterViewModelProvider;

  /**
   * Supplies a BrowseLandingViewState instance, not a factory; the module receives it already
   * resolved as its fifth argument.
   */
  private final Provider<BrowseLandingViewState> stateViewModelProvider;

  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  private final Provider<BreadcrumbListener> analyticsProvider;

  public BrowseLandingFragmentViewModelProvider(BrowseLandingViewModelModule module,
      Provider<Fragment> fragmentProvider,
      Provider<BrowseLandingResultFactory> resultFactoryProvider,
      Provider<BrowseLandingViewStateFactory> sortViewModelProvider,
      Provider<BrowseLandingSideEffectFactory> filterViewModelProvider,
      Provider<BrowseLandingViewState> stateViewModelProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> analyticsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.sortViewModelProvider = sortViewModelProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.stateViewModelProvider = stateViewModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Takes its arguments in constructor order, ending with the error handler and then the
   * breadcrumb listener. Every parameter has a distinct type, so a call with the arguments out of
   * order fails to compile instead of wiring the wrong value.
   */
  public static BrowseLandingFragmentViewModelProvider create(BrowseLandingViewModelModule module,
      Provider<Fragment> fragmentProvider,
      Provider<BrowseLandingResultFactory> resultFactoryProvider,
      Provider<BrowseLandingViewStateFactory> sortViewModelProvider,
      Provider<BrowseLandingSideEffectFactory> filterViewModelProvider,
      Provider<BrowseLandingViewState> stateViewModelProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> analyticsProvider) {
    return new BrowseLandingFragmentViewModelProvider(module, fragmentProvider, resultFactoryProvider, sortViewModelProvider, filterViewModelProvider, stateViewModelProvider, errorHandlerProvider, analyticsProvider);
  }

  /**
   * Needs no factory instance, so a caller that already holds resolved values can build the view
   * model directly. The parameter order is the one passed on to module.provideViewModel.
   */
  public static BrowseLandingViewModel provideFragmentViewModel(BrowseLandingViewModelModule instance,
      Fragment fragment, BrowseLandingResultFactory resultFactory,
      BrowseLandingViewStateFactory sortViewModel, BrowseLandingSideEffectFactory filterViewModel,
      BrowseLandingViewState stateViewModel,
      Function2<String, Throwable, Unit> errorHandler, BreadcrumbListener analytics) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, resultFactory, sortViewModel, filterViewModel, stateViewModel, errorHandler, analytics));
  }

  /**
   * The providers are called left to right, so the fragment is resolved first and the breadcrumb
   * listener last. An exception from an earlier provider stops the later ones from running.
   */
  @Override
  public BrowseLandingViewModel get() {
    // Argument order matters. The error handler comes before the breadcrumb listener here, the
    // reverse of GarrazoFragmentViewModelFactory. All providers are resolved on each call,
    // so repeated get() calls may receive fresh dependencies.
    return provideFragmentViewModel(module, fragmentProvider.get(), resultFactoryProvider.get(), sortViewModelProvider.get(), filterViewModelProvider.get(), stateViewModelProvider.get(), errorHandlerProvider.get(), analyticsProvider.get());
  }
}
