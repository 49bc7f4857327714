package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.viewModel.SearchSideEffectFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the name, supplies the SearchSideEffectFactory. SearchFullViewModelFactory accepts that
 * type through its field named viewModelProvider.
 */
public final class SearchViewModelFactory implements Factory<SearchSideEffectFactory> {
  private final SearchViewModelModule module;

  public SearchViewModelFactory(SearchViewModelModule module) {
    this.module = module;
  }

  public static SearchViewModelFactory create(SearchViewModelModule module) {
    return new SearchViewModelFactory(module);
  }

  public static SearchSideEffectFactory provideSearchViewModel(SearchViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSideEffectFactory());
  }

  @Override
  public SearchSideEffectFactory get() {
    return provideSearchViewModel(module);
  }
}
