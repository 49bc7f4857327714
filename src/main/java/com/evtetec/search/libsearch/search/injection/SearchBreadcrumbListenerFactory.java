package com.evtetec.search.libsearch.search.injection;

import app.fragment.viewmodel.BreadcrumbListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Passes through the BreadcrumbListener from getBreadCrumber, the last input
 * SearchFullViewModelFactory takes.
 */
public final class SearchBreadcrumbListenerFactory implements Factory<BreadcrumbListener> {
  private final SearchDependencies component;

  public SearchBreadcrumbListenerFactory(SearchDependencies component) {
    this.component = component;
  }

  public static SearchBreadcrumbListenerFactory create(SearchDependencies component) {
    return new SearchBreadcrumbListenerFactory(component);
  }

  public static BreadcrumbListener provideSearchBreadcrumbListener(SearchDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }

  @Override
  public BreadcrumbListener get() {
    return provideSearchBreadcrumbListener(component);
  }
}
