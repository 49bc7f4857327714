package com.evtetec.search.libsearch.search.injection;

import dagger.internal.Factory;
import app.viewstub.ViewStubInflater;

/**
 * Supplies the ViewStubInflater from getCastViewInflater.
 */
public final class SearchCastViewInflaterFactory implements Factory<ViewStubInflater> {
  private final SearchDependencies component;

  public SearchCastViewInflaterFactory(SearchDependencies component) {
    this.component = component;
  }

  public static SearchCastViewInflaterFactory create(SearchDependencies component) {
    return new SearchCastViewInflaterFactory(component);
  }

  /**
   * Unlike its siblings, this value is returned as is and does not pass through Preconditions.checkNotNullFromProvides.
   */
  public static ViewStubInflater provideSearchCastViewInflater(SearchDependencies instance) {
    return instance.getCastViewInflater();
  }

  @Override
  public ViewStubInflater get() {
    return provideSearchCastViewInflater(component);
  }
}
