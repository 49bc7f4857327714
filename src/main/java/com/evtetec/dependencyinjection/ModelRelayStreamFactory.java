package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

/**
 * Produces an intent stream from a view-model store, a lifecycle relay and an intent. Each get()
 * builds a new one through LifecycleIntentSourceProvider.create.
 */
public final class ModelRelayStreamFactory<I extends MviIntent> implements gs.d_2<hs.p_2<I>> {
  private final LifecycleIntentSourceProvider<I> module;

  private final ws.b_2<androidx.lifecycle.k0_2> viewModelStoreProvider;

  private final ws.b_2<LifecycleEventRelay> lifecycleRelayProvider;

  private final ws.b_2<I> modelProvider;

  public ModelRelayStreamFactory(LifecycleIntentSourceProvider<I> module,
      ws.b_2<androidx.lifecycle.k0_2> viewModelStoreProvider,
      ws.b_2<LifecycleEventRelay> lifecycleRelayProvider, ws.b_2<I> modelProvider) {
    this.module = module;
    this.viewModelStoreProvider = viewModelStoreProvider;
    this.lifecycleRelayProvider = lifecycleRelayProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public hs.p_2<I> get() {
    // The store is resolved first, then the relay, then the intent, following argument order. A
    // provider that throws stops the later ones from being called.
    return provideModelRelayStream(module, viewModelStoreProvider.get(), lifecycleRelayProvider.get(), modelProvider.get());
  }

  public static <I extends MviIntent> ModelRelayStreamFactory<I> create(
      LifecycleIntentSourceProvider<I> module, ws.b_2<androidx.lifecycle.k0_2> viewModelStoreProvider,
      ws.b_2<LifecycleEventRelay> lifecycleRelayProvider, ws.b_2<I> modelProvider) {
    return new ModelRelayStreamFactory<I>(module, viewModelStoreProvider, lifecycleRelayProvider, modelProvider);
  }

  public static <I extends MviIntent> hs.p_2<I> provideModelRelayStream(
      LifecycleIntentSourceProvider<I> module, androidx.lifecycle.k0_2 viewModelStore,
      LifecycleEventRelay relay, I model) {
    return gs.f_2.e(module.create(viewModelStore, relay, model));
  }
}
