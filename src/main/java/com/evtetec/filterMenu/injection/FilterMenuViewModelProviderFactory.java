package com.evtetec.filterMenu.injection;

import androidx.fragment.app.Fragment;
import app.fragment.viewmodel.BreadcrumbListener;
import filter.reducer.FilterMenuIntentProcessor;
import filter.reducer.FilterMenuSideEffectFactory;
import filter.reducer.FilterMenuViewModel;
import filter.reducer.FilterMenuViewState;
import filter.reducer.FilterReducer;

/**
 * Builds the FilterMenuViewModel from seven inputs through the module's provideViewModel.
 */
public final class FilterMenuViewModelProviderFactory implements gs.d_2<FilterMenuViewModel> {
  private final FilterMenuViewModelModule module;

  private final ws.b_2<Fragment> fragmentProvider;

  private final ws.b_2<FilterMenuIntentProcessor> interactorProvider;

  /**
   * Despite the names, sectionsProvider supplies the FilterReducer and reducerProvider the
   * FilterMenuViewState, so match them by type.
   */
  private final ws.b_2<FilterReducer> sectionsProvider;

  private final ws.b_2<FilterMenuSideEffectFactory> effectsProvider;

  private final ws.b_2<FilterMenuViewState> reducerProvider;

  /**
   * mviProvider holds the String and Throwable callback type; configProvider holds the
   * BreadcrumbListener.
   */
  private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> mviProvider;

  private final ws.b_2<BreadcrumbListener> configProvider;

  public FilterMenuViewModelProviderFactory(FilterMenuViewModelModule module,
      ws.b_2<Fragment> fragmentProvider,
      ws.b_2<FilterMenuIntentProcessor> interactorProvider,
      ws.b_2<FilterReducer> sectionsProvider,
      ws.b_2<FilterMenuSideEffectFactory> effectsProvider,
      ws.b_2<FilterMenuViewState> reducerProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> mviProvider,
      ws.b_2<BreadcrumbListener> configProvider) {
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
    // Each call reads all seven providers in constructor order before the module sees any of them.
    return provideViewModelProvider(module, fragmentProvider.get(), interactorProvider.get(), sectionsProvider.get(), effectsProvider.get(), reducerProvider.get(), mviProvider.get(), configProvider.get());
  }

  public static FilterMenuViewModelProviderFactory create(FilterMenuViewModelModule module,
      ws.b_2<Fragment> fragmentProvider,
      ws.b_2<FilterMenuIntentProcessor> interactorProvider,
      ws.b_2<FilterReducer> sectionsProvider,
      ws.b_2<FilterMenuSideEffectFactory> effectsProvider,
      ws.b_2<FilterMenuViewState> reducerProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> mviProvider,
      ws.b_2<BreadcrumbListener> configProvider) {
    return new FilterMenuViewModelProviderFactory(module, fragmentProvider, interactorProvider, sectionsProvider, effectsProvider, reducerProvider, mviProvider, configProvider);
  }

  /**
   * The gt.p_2 argument goes on as mviRenderer; FilterMenuViewFactory takes the same type as its
   * error input.
   */
  public static FilterMenuViewModel provideViewModelProvider(FilterMenuViewModelModule instance,
      Fragment fragment, FilterMenuIntentProcessor interactor, FilterReducer sectionsInteractor,
      FilterMenuSideEffectFactory effectsInteractor, FilterMenuViewState reducerInteractor,
      gt.p_2<String, Throwable, xs.m_2> mviRenderer, BreadcrumbListener breadcrumbListener) {
    return gs.f_2.e(instance.provideViewModel(fragment, interactor, sectionsInteractor, effectsInteractor, reducerInteractor, mviRenderer, breadcrumbListener));
  }
}
