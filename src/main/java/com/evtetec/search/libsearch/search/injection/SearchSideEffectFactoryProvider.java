package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.viewModel.SearchSideEffectFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SearchSideEffectFactory. SearchFullViewModelFactory accepts that
 * type through its field named sideEffectFactoryProvider.
 */
public final class SearchSideEffectFactoryProvider implements Factory<SearchSideEffectFactory> {
  private final SearchViewModelModule module;

  public SearchSideEffectFactoryProvider(SearchViewModelModule module) {
    this.module = module;
  }

  public static SearchSideEffectFactoryProvider create(SearchViewModelModule module) {
    return new SearchSideEffectFactoryProvider(module);
  }

  public static SearchSideEffectFactory provideSearchSideEffectFactory(SearchViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSideEffectFactory());
  }

  @Override
  public SearchSideEffectFactory get() {
    return provideSearchSideEffectFactory(module);
  }
}
