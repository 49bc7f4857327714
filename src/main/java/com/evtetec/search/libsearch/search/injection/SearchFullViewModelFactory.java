package com.evtetec.search.libsearch.search.injection;

import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.search.libsearch.search.SearchActivity;
import com.evtetec.search.libsearch.search.viewModel.SearchResultFactory;
import com.evtetec.search.libsearch.search.viewModel.SearchSideEffectFactory;
import com.evtetec.search.libsearch.search.viewModel.SearchViewModel;
import com.evtetec.search.libsearch.search.viewModel.SearchViewStateFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function2;
import javax.inject.Provider;
import kotlin.Unit;

/**
 * Assembles the SearchViewModel from six inputs via SearchViewModelModule.provideViewModel. The
 * field names do not all match their types: viewModelProvider yields a SearchSideEffectFactory and
 * coreProvider a BreadcrumbListener.
 */
public final class SearchFullViewModelFactory implements Factory<SearchViewModel> {
  private final SearchViewModelModule module;

  private final Provider<SearchActivity> activityProvider;

  private final Provider<SearchResultFactory> resultFactoryProvider;

  private final Provider<SearchViewStateFactory> viewStateFactoryProvider;

  private final Provider<SearchSideEffectFactory> viewModelProvider;

  /**
   * This handler type is kotlin.jvm.functions.Function2. It is not the kotlin.jvm.functions.Function2 handler that SearchViewFactory
   * takes, even though the type arguments are the same.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  private final Provider<BreadcrumbListener> coreProvider;

  public SearchFullViewModelFactory(SearchViewModelModule module,
      Provider<SearchActivity> activityProvider,
      Provider<SearchResultFactory> resultFactoryProvider,
      Provider<SearchViewStateFactory> viewStateFactoryProvider,
      Provider<SearchSideEffectFactory> viewModelProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> coreProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coreProvider = coreProvider;
  }

  public static SearchFullViewModelFactory create(SearchViewModelModule module,
      Provider<SearchActivity> activityProvider,
      Provider<SearchResultFactory> resultFactoryProvider,
      Provider<SearchViewStateFactory> viewStateFactoryProvider,
      Provider<SearchSideEffectFactory> viewModelProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> coreProvider) {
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
      Function2<String, Throwable, Unit> errorHandler, BreadcrumbListener core) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity, resultFactory, viewStateFactory, viewModelFactory, errorHandler, core));
  }

  @Override
  public SearchViewModel get() {
    return provideSearchFullViewModel(module, activityProvider.get(), resultFactoryProvider.get(), viewStateFactoryProvider.get(), viewModelProvider.get(), errorHandlerProvider.get(), coreProvider.get());
  }
}
