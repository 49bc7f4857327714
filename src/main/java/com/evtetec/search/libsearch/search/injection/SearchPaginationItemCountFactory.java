package com.evtetec.search.libsearch.search.injection;

import dagger.internal.Factory;

/**
 * The value is getPaginationRequestItemCount, not a layout id; get() boxes the
 * int.
 */
public final class SearchPaginationItemCountFactory implements Factory<Integer> {
  private final SearchDependencies component;

  public SearchPaginationItemCountFactory(SearchDependencies component) {
    this.component = component;
  }

  public static SearchPaginationItemCountFactory create(SearchDependencies component) {
    return new SearchPaginationItemCountFactory(component);
  }

  public static int provideSearchPaginationItemCount(SearchDependencies instance) {
    return instance.getPaginationRequestItemCount();
  }

  @Override
  public Integer get() {
    return provideSearchPaginationItemCount(component);
  }
}
