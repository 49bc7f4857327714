package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.view.SearchIntent;
import gs.d_2;
import gs.f_2;

public final class SearchRendererFactory implements d_2<SearchIntent> {
  private final SearchMviModule module;

  public SearchRendererFactory(SearchMviModule module) {
    this.module = module;
  }

  public static SearchRendererFactory create(SearchMviModule module) {
    return new SearchRendererFactory(module);
  }

  /**
   * Supplies the SearchIntent from provideEmptyState. It has no dependencies, but the module is
   * called on every get().
   */
  public static SearchIntent provideRenderer(SearchMviModule instance) {
    return f_2.e(instance.provideEmptyState());
  }

  @Override
  public SearchIntent get() {
    return provideRenderer(module);
  }
}
