package com.evtetec.search.libsearch.search.injection;

import dagger.internal.Factory;

/**
 * Despite the name, the value is getPaginationRequestItemCount, not a layout id; get() boxes the
 * int.
 */
public final class SearchLayoutIdFactory implements Factory<Integer> {
  private final SearchDependencies component;

  public SearchLayoutIdFactory(SearchDependencies component) {
    this.component = component;
  }

  public static SearchLayoutIdFactory create(SearchDependencies component) {
    return new SearchLayoutIdFactory(component);
  }

  public static int provideSearchLayoutId(SearchDependencies instance) {
    return instance.getPaginationRequestItemCount();
  }

  @Override
  public Integer get() {
    return provideSearchLayoutId(component);
  }
}
