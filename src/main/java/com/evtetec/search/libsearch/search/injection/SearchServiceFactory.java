package com.evtetec.search.libsearch.search.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.search2.SearchService;

/**
 * Supplies the SearchService from getRepository; it holds only the dependencies
 * component.
 */
public final class SearchServiceFactory implements Factory<SearchService> {
  private final SearchDependencies component;

  public SearchServiceFactory(SearchDependencies component) {
    this.component = component;
  }

  public static SearchServiceFactory create(SearchDependencies component) {
    return new SearchServiceFactory(component);
  }

  public static SearchService provideSearchService(SearchDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRepository());
  }

  @Override
  public SearchService get() {
    return provideSearchService(component);
  }
}
