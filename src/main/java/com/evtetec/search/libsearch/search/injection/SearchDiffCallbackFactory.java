package com.evtetec.search.libsearch.search.injection;

import com.evtetec.pinwheel.ComponentDiffCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ComponentDiffCallback from provideDiffUtilCallback, the input
 * SearchAdapterFactory needs to build the paged adapter.
 */
public final class SearchDiffCallbackFactory implements Factory<ComponentDiffCallback> {
  private final SearchViewModule module;

  public SearchDiffCallbackFactory(SearchViewModule module) {
    this.module = module;
  }

  public static SearchDiffCallbackFactory create(SearchViewModule module) {
    return new SearchDiffCallbackFactory(module);
  }

  public static ComponentDiffCallback provideSearchDiffCallback(SearchViewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiffUtilCallback());
  }

  @Override
  public ComponentDiffCallback get() {
    return provideSearchDiffCallback(module);
  }
}
