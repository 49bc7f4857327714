package com.evtetec.search.libsearch.search.injection;

import app.card2.Component;
import app.card2.ComponentAction;
import com.evtetec.pinwheel.ComponentDiffCallback;
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds the PinwheelPagedAdapter from SearchViewModule, using the ComponentDiffCallback that
 * registryProvider supplies.
 */
public final class SearchAdapterFactory implements d_2<PinwheelPagedAdapter<Component<?>, ComponentAction>> {
  private final SearchViewModule module;

  private final b_2<ComponentDiffCallback> registryProvider;

  public SearchAdapterFactory(SearchViewModule module,
      b_2<ComponentDiffCallback> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  public static SearchAdapterFactory create(SearchViewModule module,
      b_2<ComponentDiffCallback> registryProvider) {
    return new SearchAdapterFactory(module, registryProvider);
  }

  public static PinwheelPagedAdapter<Component<?>, ComponentAction> provideSearchAdapter(
      SearchViewModule instance, ComponentDiffCallback registry) {
    return f_2.e(instance.providePagedAdapter(registry));
  }

  @Override
  public PinwheelPagedAdapter<Component<?>, ComponentAction> get() {
    return provideSearchAdapter(module, registryProvider.get());
  }
}
