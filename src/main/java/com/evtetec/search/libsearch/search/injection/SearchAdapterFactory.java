/*
 * Supplies the PinwheelPagedAdapter of Component items and ComponentAction events that
 * SearchViewModule.providePagedAdapter builds around a ComponentDiffCallback. get() takes one
 * callback from registryProvider per call and hands it to the static provideSearchAdapter.
 */
package com.evtetec.search.libsearch.search.injection;

import app.card2.Component;
import app.card2.ComponentAction;
import com.evtetec.pinwheel.ComponentDiffCallback;
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchAdapterFactory implements Factory<PinwheelPagedAdapter<Component<?>, ComponentAction>> {
  private final SearchViewModule module;

  /**
   * Yields the ComponentDiffCallback that providePagedAdapter receives as its only argument.
   */
  private final Provider<ComponentDiffCallback> registryProvider;

  public SearchAdapterFactory(SearchViewModule module,
      Provider<ComponentDiffCallback> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  public static SearchAdapterFactory create(SearchViewModule module,
      Provider<ComponentDiffCallback> registryProvider) {
    return new SearchAdapterFactory(module, registryProvider);
  }

  public static PinwheelPagedAdapter<Component<?>, ComponentAction> provideSearchAdapter(
      SearchViewModule instance, ComponentDiffCallback registry) {
    // A null adapter from the module throws NullPointerException here rather than being injected
    // into the search view.
    return Preconditions.checkNotNullFromProvides(instance.providePagedAdapter(registry));
  }

  @Override
  public PinwheelPagedAdapter<Component<?>, ComponentAction> get() {
    return provideSearchAdapter(module, registryProvider.get());
  }
}
