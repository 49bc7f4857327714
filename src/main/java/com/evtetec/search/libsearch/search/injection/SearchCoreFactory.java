package com.evtetec.search.libsearch.search.injection;

import app.fragment.viewmodel.BreadcrumbListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the name, passes through the BreadcrumbListener from getBreadCrumber, the last input
 * SearchFullViewModelFactory takes.
 */
public final class SearchCoreFactory implements Factory<BreadcrumbListener> {
  private final SearchDependencies component;

  public SearchCoreFactory(SearchDependencies component) {
    this.component = component;
  }

  public static SearchCoreFactory create(SearchDependencies component) {
    return new SearchCoreFactory(component);
  }

  public static BreadcrumbListener provideSearchCore(SearchDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }

  @Override
  public BreadcrumbListener get() {
    return provideSearchCore(component);
  }
}
