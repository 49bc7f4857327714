package com.evtetec.search.libsearch.search.injection;

import app.fragment.viewmodel.BreadcrumbListener;
import gs.d_2;
import gs.f_2;

/**
 * Despite the name, passes through the BreadcrumbListener from getBreadCrumber, the last input
 * SearchFullViewModelFactory takes.
 */
public final class SearchCoreFactory implements d_2<BreadcrumbListener> {
  private final SearchDependencies component;

  public SearchCoreFactory(SearchDependencies component) {
    this.component = component;
  }

  public static SearchCoreFactory create(SearchDependencies component) {
    return new SearchCoreFactory(component);
  }

  public static BreadcrumbListener provideSearchCore(SearchDependencies instance) {
    return f_2.e(instance.getBreadCrumber());
  }

  @Override
  public BreadcrumbListener get() {
    return provideSearchCore(component);
  }
}
