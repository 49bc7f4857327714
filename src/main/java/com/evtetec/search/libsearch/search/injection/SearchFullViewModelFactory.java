/*
 * Dagger Factory behind the SearchViewModel binding: it holds one provider per argument of
 * provideViewModel and, on each get(), pulls a fresh value from every provider and routes them
 * through the static provideSearchFullViewModel. That static method is the single place that calls
 * the module and applies the non-null check, so get() and a component holding the arguments
 * directly reach the module the same way. No value is stored between calls, so whether instances
 * are shared is left to the providers.
 */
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
 * Assembles the SearchViewModel from six inputs via SearchViewModelModule.provideViewModel.
 */
public final class SearchFullViewModelFactory implements Factory<SearchViewModel> {
  private final SearchViewModelModule module;

  private final Provider<SearchActivity> activityProvider;

  private final Provider<SearchResultFactory> resultFactoryProvider;

  private final Provider<SearchViewStateFactory> viewStateFactoryProvider;

  private final Provider<SearchSideEffectFactory> sideEffectFactoryProvider;

  /**
   * This handler type is kotlin.jvm.functions.Function2. It is the same kotlin.jvm.functions.Function2 handler type that SearchViewFactory
   * takes.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  /**
   * Supplies the BreadcrumbListener handed last to provideViewModel.
   */
  private final Provider<BreadcrumbListener> breadcrumbListenerProvider;

  /**
   * Only stores the providers; none is called until get(), so building the factory resolves no
   * dependency.
   */
  public SearchFullViewModelFactory(SearchViewModelModule module,
      Provider<SearchActivity> activityProvider,
      Provider<SearchResultFactory> resultFactoryProvider,
      Provider<SearchViewStateFactory> viewStateFactoryProvider,
      Provider<SearchSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> breadcrumbListenerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.breadcrumbListenerProvider = breadcrumbListenerProvider;
  }

  public static SearchFullViewModelFactory create(SearchViewModelModule module,
      Provider<SearchActivity> activityProvider,
      Provider<SearchResultFactory> resultFactoryProvider,
      Provider<SearchViewStateFactory> viewStateFactoryProvider,
      Provider<SearchSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> breadcrumbListenerProvider) {
    return new SearchFullViewModelFactory(module, activityProvider, resultFactoryProvider,
        viewStateFactoryProvider, sideEffectFactoryProvider, errorHandlerProvider, breadcrumbListenerProvider);
  }

  public static SearchViewModel provideSearchFullViewModel(SearchViewModelModule instance,
      SearchActivity activity, SearchResultFactory resultFactory,
      SearchViewStateFactory viewStateFactory, SearchSideEffectFactory sideEffectFactory,
      Function2<String, Throwable, Unit> errorHandler, BreadcrumbListener breadcrumbListener) {
    // provideViewModel receives the six values in the order listed; a null view model throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity, resultFactory, viewStateFactory, sideEffectFactory, errorHandler, breadcrumbListener));
  }

  @Override
  public SearchViewModel get() {
    // Arguments are evaluated left to right, so activity, result factory, view-state factory,
    // side-effect factory, error handler and breadcrumb listener are fetched in that order; if an
    // earlier provider throws, the later ones are never called.
    return provideSearchFullViewModel(module, activityProvider.get(), resultFactoryProvider.get(), viewStateFactoryProvider.get(), sideEffectFactoryProvider.get(), errorHandlerProvider.get(), breadcrumbListenerProvider.get());
  }
}
