package com.evtetec.search.libsearch.search.injection;

import com.evtetec.pinwheel.ComponentDiffCallback;
import gs.d_2;
import gs.f_2;

/**
 * Despite the name, supplies the ComponentDiffCallback from provideDiffCallback, the input
 * SearchAdapterFactory needs to build the paged adapter.
 */
public final class SearchViewRegistryFactory implements d_2<ComponentDiffCallback> {
  private final SearchViewModule module;

  public SearchViewRegistryFactory(SearchViewModule module) {
    this.module = module;
  }

  public static SearchViewRegistryFactory create(SearchViewModule module) {
    return new SearchViewRegistryFactory(module);
  }

  public static ComponentDiffCallback provideSearchViewRegistry(SearchViewModule instance) {
    return f_2.e(instance.provideDiffCallback());
  }

  @Override
  public ComponentDiffCallback get() {
    return provideSearchViewRegistry(module);
  }
}
