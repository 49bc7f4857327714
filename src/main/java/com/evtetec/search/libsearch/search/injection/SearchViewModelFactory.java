package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.viewModel.SearchSideEffectFactory;
import gs.d_2;
import gs.f_2;

/**
 * Despite the name, supplies the SearchSideEffectFactory. SearchFullViewModelFactory accepts that
 * type through its field named viewModelProvider.
 */
public final class SearchViewModelFactory implements d_2<SearchSideEffectFactory> {
  private final SearchViewModelModule module;

  public SearchViewModelFactory(SearchViewModelModule module) {
    this.module = module;
  }

  public static SearchViewModelFactory create(SearchViewModelModule module) {
    return new SearchViewModelFactory(module);
  }

  public static SearchSideEffectFactory provideSearchViewModel(SearchViewModelModule instance) {
    return f_2.e(instance.provideSideEffectFactory());
  }

  @Override
  public SearchSideEffectFactory get() {
    return provideSearchViewModel(module);
  }
}
