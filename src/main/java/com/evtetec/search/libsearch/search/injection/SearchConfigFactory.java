package com.evtetec.search.libsearch.search.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.search2.SearchService;

/**
 * Despite the name, supplies the SearchService from getRepository; it holds only the dependencies
 * component.
 */
public final class SearchConfigFactory implements Factory<SearchService> {
  private final SearchDependencies component;

  public SearchConfigFactory(SearchDependencies component) {
    this.component = component;
  }

  public static SearchConfigFactory create(SearchDependencies component) {
    return new SearchConfigFactory(component);
  }

  public static SearchService provideSearchConfig(SearchDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRepository());
  }

  @Override
  public SearchService get() {
    return provideSearchConfig(component);
  }
}
