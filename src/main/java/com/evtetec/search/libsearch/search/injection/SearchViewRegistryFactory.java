package com.evtetec.search.libsearch.search.injection;

import com.evtetec.pinwheel.ComponentDiffCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the name, supplies the ComponentDiffCallback from provideDiffUtilCallback, the input
 * SearchAdapterFactory needs to build the paged adapter.
 */
public final class SearchViewRegistryFactory implements Factory<ComponentDiffCallback> {
  private final SearchViewModule module;

  public SearchViewRegistryFactory(SearchViewModule module) {
    this.module = module;
  }

  public static SearchViewRegistryFactory create(SearchViewModule module) {
    return new SearchViewRegistryFactory(module);
  }

  public static ComponentDiffCallback provideSearchViewRegistry(SearchViewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiffUtilCallback());
  }

  @Override
  public ComponentDiffCallback get() {
    return provideSearchViewRegistry(module);
  }
}
