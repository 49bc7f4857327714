package com.evtetec.search.libsearch.search.injection;

import dagger.internal.Factory;
import app.viewstub.ViewStubInflater;

/**
 * Despite the name, supplies the ViewStubInflater from getCastViewInflater.
 */
public final class SearchNavigationFactory implements Factory<ViewStubInflater> {
  private final SearchDependencies component;

  public SearchNavigationFactory(SearchDependencies component) {
    this.component = component;
  }

  public static SearchNavigationFactory create(SearchDependencies component) {
    return new SearchNavigationFactory(component);
  }

  /**
   * Unlike its siblings, this value is returned as is and does not pass through Preconditions.checkNotNullFromProvides.
   */
  public static ViewStubInflater provideSearchNavigation(SearchDependencies instance) {
    return instance.getCastViewInflater();
  }

  @Override
  public ViewStubInflater get() {
    return provideSearchNavigation(component);
  }
}
