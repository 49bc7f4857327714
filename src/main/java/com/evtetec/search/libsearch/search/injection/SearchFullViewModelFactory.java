package com.evtetec.search.libsearch.search.injection;

import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.search.libsearch.search.SearchActivity;
import com.evtetec.search.libsearch.search.viewModel.SearchResultFactory;
import com.evtetec.search.libsearch.search.viewModel.SearchSideEffectFactory;
import com.evtetec.search.libsearch.search.viewModel.SearchViewModel;
import com.evtetec.search.libsearch.search.viewModel.SearchViewStateFactory;
import gs.d_2;
import gs.f_2;
import app.functions.p_2;
import ws.b_2;
import xs.m_2;

/**
 * Assembles the SearchViewModel from six inputs via SearchViewModelModule.provideViewModel. The
 * field names do not all match their types: viewModelProvider yields a SearchSideEffectFactory and
 * coreProvider a BreadcrumbListener.
 */
public final class SearchFullViewModelFactory implements d_2<SearchViewModel> {
  private final SearchViewModelModule module;

  private final b_2<SearchActivity> activityProvider;

  private final b_2<SearchResultFactory> resultFactoryProvider;

  private final b_2<SearchViewStateFactory> viewStateFactoryProvider;

  private final b_2<SearchSideEffectFactory> viewModelProvider;

  /**
   * This handler type is app.functions.p_2. It is not the gt.p_2 handler that SearchViewFactory
   * takes, even though the type arguments are the same.
   */
  private final b_2<p_2<String, Throwable, m_2>> errorHandlerProvider;

  private final b_2<BreadcrumbListener> coreProvider;

  public SearchFullViewModelFactory(SearchViewModelModule module,
      b_2<SearchActivity> activityProvider,
      b_2<SearchResultFactory> resultFactoryProvider,
      b_2<SearchViewStateFactory> viewStateFactoryProvider,
      b_2<SearchSideEffectFactory> viewModelProvider,
      b_2<p_2<String, Throwable, m_2>> errorHandlerProvider,
      b_2<BreadcrumbListener> coreProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coreProvider = coreProvider;
  }

  public static SearchFullViewModelFactory create(SearchViewModelModule module,
      b_2<SearchActivity> activityProvider,
      b_2<SearchResultFactory> resultFactoryProvider,
      b_2<SearchViewStateFactory> viewStateFactoryProvider,
      b_2<SearchSideEffectFactory> viewModelProvider,
      b_2<p_2<String, Throwable, m_2>> errorHandlerProvider,
      b_2<BreadcrumbListener> coreProvider) {
    return new SearchFullViewModelFactory(module, activityProvider, resultFactoryProvider,
        viewStateFactoryProvider, viewModelProvider, errorHandlerProvider, coreProvider);
  }

  /**
   * Parameter order must match provideViewModel. All six inputs have distinct types, so a
   * misordered call fails to compile instead of passing the wrong value.
   */
  public static SearchViewModel provideSearchFullViewModel(SearchViewModelModule instance,
      SearchActivity activity, SearchResultFactory resultFactory,
      SearchViewStateFactory viewStateFactory, SearchSideEffectFactory viewModelFactory,
      p_2<String, Throwable, m_2> errorHandler, BreadcrumbListener core) {
    return f_2.e(instance.provideViewModel(activity, resultFactory, viewStateFactory, viewModelFactory, errorHandler, core));
  }

  @Override
  public SearchViewModel get() {
    return provideSearchFullViewModel(module, activityProvider.get(), resultFactoryProvider.get(), viewStateFactoryProvider.get(), viewModelProvider.get(), errorHandlerProvider.get(), coreProvider.get());
  }
}
