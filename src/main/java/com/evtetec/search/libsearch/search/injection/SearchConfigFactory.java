package com.evtetec.search.libsearch.search.injection;

import gs.d_2;
import gs.f_2;
import app.search2.SearchService;

/**
 * Despite the name, supplies the SearchService from getRepository; it holds only the dependencies
 * component.
 */
public final class SearchConfigFactory implements d_2<SearchService> {
  private final SearchDependencies component;

  public SearchConfigFactory(SearchDependencies component) {
    this.component = component;
  }

  public static SearchConfigFactory create(SearchDependencies component) {
    return new SearchConfigFactory(component);
  }

  public static SearchService provideSearchConfig(SearchDependencies instance) {
    return f_2.e(instance.getRepository());
  }

  @Override
  public SearchService get() {
    return provideSearchConfig(component);
  }
}
