/*
 * Builds the browse landing paged adapter by handing a ComponentDiffCallback to
 * BrowseLandingViewModule.providePagedAdapter. On every call, get resolves the callback from its
 * provider and sends it through the static provideAdapter, which rejects a null result.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import app.card2.Component;
import app.card2.ComponentAction;
import com.evtetec.pinwheel.ComponentDiffCallback;
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter;

public final class BrowseLandingAdapterFactory implements dagger.internal.Factory<PinwheelPagedAdapter<Component<?>, ComponentAction>> {
  private final BrowseLandingViewModule module;

  /**
   * Resolved again each time get runs, because this factory keeps no cached callback.
   */
  private final javax.inject.Provider<ComponentDiffCallback> pinwheelProvider;

  public BrowseLandingAdapterFactory(BrowseLandingViewModule module,
      javax.inject.Provider<ComponentDiffCallback> pinwheelProvider) {
    this.module = module;
    this.pinwheelProvider = pinwheelProvider;
  }

  public static BrowseLandingAdapterFactory create(BrowseLandingViewModule module,
      javax.inject.Provider<ComponentDiffCallback> pinwheelProvider) {
    return new BrowseLandingAdapterFactory(module, pinwheelProvider);
  }

  public static PinwheelPagedAdapter<Component<?>, ComponentAction> provideAdapter(
      BrowseLandingViewModule instance, ComponentDiffCallback pinwheelProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null adapter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePagedAdapter(pinwheelProvider));
  }

  @Override
  public PinwheelPagedAdapter<Component<?>, ComponentAction> get() {
    return provideAdapter(module, pinwheelProvider.get())  ;
  }
}
