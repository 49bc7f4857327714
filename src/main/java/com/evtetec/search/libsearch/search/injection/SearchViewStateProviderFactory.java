package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.viewModel.SearchViewStateFactory;
import gs.d_2;
import gs.f_2;

/**
 * Supplies the SearchViewStateFactory from SearchViewModelModule. It takes no providers, so every
 * get() depends only on the module.
 */
public final class SearchViewStateProviderFactory implements d_2<SearchViewStateFactory> {
  private final SearchViewModelModule module;

  public SearchViewStateProviderFactory(SearchViewModelModule module) {
    this.module = module;
  }

  public static SearchViewStateProviderFactory create(SearchViewModelModule module) {
    return new SearchViewStateProviderFactory(module);
  }

  public static SearchViewStateFactory provideSearchViewState(SearchViewModelModule instance) {
    return f_2.e(instance.provideViewStateFactory());
  }

  @Override
  public SearchViewStateFactory get() {
    return provideSearchViewState(module);
  }
}
