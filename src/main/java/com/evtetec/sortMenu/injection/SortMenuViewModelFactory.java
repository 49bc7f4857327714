/*
 * Dagger factory that builds the SortMenuViewModel. Its get() resolves seven providers (the
 * Fragment, action processor, view state factory, side effect factory, default view state, error
 * callback and BreadcrumbListener) and passes their values in that order to
 * SortMenuViewModelModule.provideViewModel. A null view model is rejected by
 * Preconditions.checkNotNullFromProvides, and no instance is kept between calls.
 */
package com.evtetec.sortMenu.injection;

import androidx.fragment.app.Fragment;

import app.fragment.viewmodel.BreadcrumbListener;
import app.sortmenu2.SortMenuActionProcessor;
import app.sortmenu2.SortMenuSideEffectFactory;
import app.sortmenu2.SortMenuViewModel;
import app.sortmenu2.SortMenuViewState;
import app.sortmenu2.SortMenuViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Collects seven inputs for the sort menu view model.
 */
public final class SortMenuViewModelFactory implements Factory<SortMenuViewModel> {
  private final SortMenuViewModelModule module;

  /**
   * Supplies the androidx Fragment, which is given to the module first.
   */
  private final Provider<Fragment> fragmentProvider;

  /**
   * Supplies the SortMenuActionProcessor; in this document, SortMenuStateFactory produces that
   * type from a SendingCourier.
   */
  private final Provider<SortMenuActionProcessor> actionProcessorProvider;

  /**
   * Supplies the SortMenuViewStateFactory, the type SortMenuRouterFactory produces.
   */
  private final Provider<SortMenuViewStateFactory> viewStateFactoryProvider;

  /**
   * Supplies the SortMenuSideEffectFactory, the type SortMenuEffectsFactory produces.
   */
  private final Provider<SortMenuSideEffectFactory> effectsProvider;

  /**
   * Supplies the default SortMenuViewState, the type SortMenuRepositoryFactory produces from
   * provideDefaultViewState.
   */
  private final Provider<SortMenuViewState> defaultViewStateProvider;

  /**
   * Supplies the callback that takes a String and a Throwable, the same type SortMenuViewFactory
   * also consumes.
   */
  private final Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  /**
   * Supplies the BreadcrumbListener, the type SortMenuConfigFactory reads from
   * SortMenuDependencies.
   */
  private final Provider<BreadcrumbListener> breadcrumbListenerProvider;

  public SortMenuViewModelFactory(SortMenuViewModelModule module,
      Provider<Fragment> fragmentProvider, Provider<SortMenuActionProcessor> actionProcessorProvider,
      Provider<SortMenuViewStateFactory> viewStateFactoryProvider,
      Provider<SortMenuSideEffectFactory> effectsProvider,
      Provider<SortMenuViewState> defaultViewStateProvider,
      Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> breadcrumbListenerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.actionProcessorProvider = actionProcessorProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.effectsProvider = effectsProvider;
    this.defaultViewStateProvider = defaultViewStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.breadcrumbListenerProvider = breadcrumbListenerProvider;
  }

  @Override
  public SortMenuViewModel get() {
    // All seven providers are queried left to right before the module runs; if one throws, the
    // rest are skipped and no view model is made.
    return provideViewModel(module, fragmentProvider.get(), actionProcessorProvider.get(), viewStateFactoryProvider.get(), effectsProvider.get(), defaultViewStateProvider.get(), errorHandlerProvider.get(), breadcrumbListenerProvider.get());
  }

  public static SortMenuViewModelFactory create(SortMenuViewModelModule module,
      Provider<Fragment> fragmentProvider, Provider<SortMenuActionProcessor> actionProcessorProvider,
      Provider<SortMenuViewStateFactory> viewStateFactoryProvider,
      Provider<SortMenuSideEffectFactory> effectsProvider,
      Provider<SortMenuViewState> defaultViewStateProvider,
      Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> breadcrumbListenerProvider) {
    return new SortMenuViewModelFactory(module, fragmentProvider, actionProcessorProvider, viewStateFactoryProvider, effectsProvider, defaultViewStateProvider, errorHandlerProvider, breadcrumbListenerProvider);
  }

  /**
   * Takes resolved values rather than Providers, so a caller outside Dagger can build the view
   * model directly from seven objects.
   */
  public static SortMenuViewModel provideViewModel(SortMenuViewModelModule module, Fragment fragment,
      SortMenuActionProcessor actionProcessor, SortMenuViewStateFactory viewStateFactory,
      SortMenuSideEffectFactory sideEffectFactory, SortMenuViewState defaultViewState,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandler, BreadcrumbListener breadcrumbListener) {
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(fragment, actionProcessor, viewStateFactory, sideEffectFactory, defaultViewState, errorHandler, breadcrumbListener));
  }
}
