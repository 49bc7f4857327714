/*
 * Supplies a SearchIntent from SearchMviModule.provideLoadingState, asking the module again on
 * every get().
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.view.SearchIntent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewFactory2 implements Factory<SearchIntent> {
  private final SearchMviModule module;

  public SearchViewFactory2(SearchMviModule module) {
    this.module = module;
  }

  public static SearchViewFactory2 create(SearchMviModule module) {
    return new SearchViewFactory2(module);
  }

  public static SearchIntent provideView(SearchMviModule instance) {
    // A null from provideLoadingState throws here; SearchRendererFactory yields the same type from
    // provideEmptyState.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingState());
  }

  @Override
  public SearchIntent get() {
    return provideView(module);
  }
}
