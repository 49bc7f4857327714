/*
 * Supplies the SearchQueryListener that SearchMviModule.provideSearchQueryTextListener returns.
 * Both get() and the static provideAdapter call the module anew on each request, so no listener is
 * kept between calls.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.view.SearchQueryListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAdapterFactory2 implements Factory<SearchQueryListener> {
  private final SearchMviModule module;

  public SearchAdapterFactory2(SearchMviModule module) {
    this.module = module;
  }

  public static SearchAdapterFactory2 create(SearchMviModule module) {
    return new SearchAdapterFactory2(module);
  }

  public static SearchQueryListener provideAdapter(SearchMviModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null, so
    // callers never see a null listener.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchQueryTextListener());
  }

  @Override
  public SearchQueryListener get() {
    return provideAdapter(module);
  }
}
