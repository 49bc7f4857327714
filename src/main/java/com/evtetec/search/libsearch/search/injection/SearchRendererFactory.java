/*
 * Supplies a SearchIntent from SearchMviModule.provideEmptyState, calling the module again for
 * every get().
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.view.SearchIntent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchRendererFactory implements Factory<SearchIntent> {
  private final SearchMviModule module;

  public SearchRendererFactory(SearchMviModule module) {
    this.module = module;
  }

  public static SearchRendererFactory create(SearchMviModule module) {
    return new SearchRendererFactory(module);
  }

  public static SearchIntent provideRenderer(SearchMviModule instance) {
    // SearchViewFactory2 supplies the same SearchIntent type from provideLoadingState, so the two
    // are told apart only by the module method each calls.
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyState());
  }

  @Override
  public SearchIntent get() {
    return provideRenderer(module);
  }
}
