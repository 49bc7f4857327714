/*
 * Exposes SearchViewModelModule.provideViewStateFactory as the SearchViewStateFactory binding, one
 * of the inputs SearchFullViewModelFactory passes to provideViewModel; it needs no providers.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.viewModel.SearchViewStateFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewStateProviderFactory implements Factory<SearchViewStateFactory> {
  private final SearchViewModelModule module;

  public SearchViewStateProviderFactory(SearchViewModelModule module) {
    this.module = module;
  }

  public static SearchViewStateProviderFactory create(SearchViewModelModule module) {
    return new SearchViewStateProviderFactory(module);
  }

  public static SearchViewStateFactory provideSearchViewState(SearchViewModelModule instance) {
    // Each call asks the module again; a null factory throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewStateFactory());
  }

  @Override
  public SearchViewStateFactory get() {
    return provideSearchViewState(module);
  }
}
