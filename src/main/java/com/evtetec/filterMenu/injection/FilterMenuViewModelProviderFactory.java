/*
 * Builds the FilterMenuViewModel by passing a Fragment, an intent processor, a reducer, a
 * side-effect factory, a view state, a String-and-Throwable callback and a BreadcrumbListener to
 * FilterMenuViewModelModule.provideViewModel. Most inputs have matching factories here:
 * FilterMenuInteractorFactory, FilterMenuViewStateFactory, FilterMenuEffectsFactory,
 * FilterMenuStateFactory and FilterMenuConfigFactory produce those types. get() resolves all seven
 * providers on each call and delegates to provideViewModelProvider.
 */
package com.evtetec.filterMenu.injection;

import androidx.fragment.app.Fragment;
import app.fragment.viewmodel.BreadcrumbListener;
import filter.reducer.FilterMenuIntentProcessor;
import filter.reducer.FilterMenuSideEffectFactory;
import filter.reducer.FilterMenuViewModel;
import filter.reducer.FilterMenuViewState;
import filter.reducer.FilterReducer;

public final class FilterMenuViewModelProviderFactory implements dagger.internal.Factory<FilterMenuViewModel> {
  private final FilterMenuViewModelModule module;

  /**
   * Supplies the Fragment passed first to the module. It has the plain androidx Fragment type, not
   * FilterMenuFragment.
   */
  private final javax.inject.Provider<Fragment> fragmentProvider;

  /**
   * Supplies the FilterMenuIntentProcessor passed as interactor.
   */
  private final javax.inject.Provider<FilterMenuIntentProcessor> interactorProvider;

  /**
   * Supplies the FilterReducer passed as sectionsInteractor.
   */
  private final javax.inject.Provider<FilterReducer> sectionsProvider;

  /**
   * Supplies the FilterMenuSideEffectFactory passed as effectsInteractor.
   */
  private final javax.inject.Provider<FilterMenuSideEffectFactory> effectsProvider;

  /**
   * Supplies the FilterMenuViewState passed as reducerInteractor.
   */
  private final javax.inject.Provider<FilterMenuViewState> reducerProvider;

  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> mviProvider;

  /**
   * Supplies the BreadcrumbListener, the last argument handed to the module.
   */
  private final javax.inject.Provider<BreadcrumbListener> configProvider;

  public FilterMenuViewModelProviderFactory(FilterMenuViewModelModule module,
      javax.inject.Provider<Fragment> fragmentProvider,
      javax.inject.Provider<FilterMenuIntentProcessor> interactorProvider,
      javax.inject.Provider<FilterReducer> sectionsProvider,
      javax.inject.Provider<FilterMenuSideEffectFactory> effectsProvider,
      javax.inject.Provider<FilterMenuViewState> reducerProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> mviProvider,
      javax.inject.Provider<BreadcrumbListener> configProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.interactorProvider = interactorProvider;
    this.sectionsProvider = sectionsProvider;
    this.effectsProvider = effectsProvider;
    this.reducerProvider = reducerProvider;
    this.mviProvider = mviProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FilterMenuViewModel get() {
    // All seven providers are resolved on every call, in constructor order, so each get() asks the
    // module for a new view model.
    return provideViewModelProvider(module, fragmentProvider.get(), interactorProvider.get(), sectionsProvider.get(), effectsProvider.get(), reducerProvider.get(), mviProvider.get(), configProvider.get());
  }

  public static FilterMenuViewModelProviderFactory create(FilterMenuViewModelModule module,
      javax.inject.Provider<Fragment> fragmentProvider,
      javax.inject.Provider<FilterMenuIntentProcessor> interactorProvider,
      javax.inject.Provider<FilterReducer> sectionsProvider,
      javax.inject.Provider<FilterMenuSideEffectFactory> effectsProvider,
      javax.inject.Provider<FilterMenuViewState> reducerProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> mviProvider,
      javax.inject.Provider<BreadcrumbListener> configProvider) {
    // Stores the providers without resolving any of them.
    return new FilterMenuViewModelProviderFactory(module, fragmentProvider, interactorProvider, sectionsProvider, effectsProvider, reducerProvider, mviProvider, configProvider);
  }

  /**
   * The kotlin.jvm.functions.Function2 argument goes on as mviRenderer; FilterMenuViewFactory takes the same type as its
   * error input.
   */
  public static FilterMenuViewModel provideViewModelProvider(FilterMenuViewModelModule instance,
      Fragment fragment, FilterMenuIntentProcessor interactor, FilterReducer sectionsInteractor,
      FilterMenuSideEffectFactory effectsInteractor, FilterMenuViewState reducerInteractor,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> mviRenderer, BreadcrumbListener breadcrumbListener) {
    // A null view model from the module throws NullPointerException before it reaches the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, interactor, sectionsInteractor, effectsInteractor, reducerInteractor, mviRenderer, breadcrumbListener));
  }
}
