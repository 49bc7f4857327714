package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviIntent;

/**
 * Produces an intent stream from a view-model store and two intents. Each get() builds a new one
 * through the module.
 */
public final class ModelStreamFactory<I extends MviIntent> implements gs.d_2<hs.p_2<I>> {
  private final IntentSourceFactory<I> module;

  private final ws.b_2<androidx.lifecycle.k0_2> viewModelStoreProvider;

  private final ws.b_2<I> initialModelProvider;

  private final ws.b_2<I> modelProvider;

  /**
   * initialModelProvider and modelProvider share the type ws.b_2<I>, so swapping them still
   * compiles. Keep initial before model here, in create and in provideModelStream.
   */
  public ModelStreamFactory(IntentSourceFactory<I> module,
      ws.b_2<androidx.lifecycle.k0_2> viewModelStoreProvider, ws.b_2<I> initialModelProvider,
      ws.b_2<I> modelProvider) {
    this.module = module;
    this.viewModelStoreProvider = viewModelStoreProvider;
    this.initialModelProvider = initialModelProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public hs.p_2<I> get() {
    return provideModelStream(module, viewModelStoreProvider.get(), initialModelProvider.get(), modelProvider.get());
  }

  public static <I extends MviIntent> ModelStreamFactory<I> create(
      IntentSourceFactory<I> module, ws.b_2<androidx.lifecycle.k0_2> viewModelStoreProvider,
      ws.b_2<I> initialModelProvider, ws.b_2<I> modelProvider) {
    return new ModelStreamFactory<I>(module, viewModelStoreProvider, initialModelProvider, modelProvider);
  }

  public static <I extends MviIntent> hs.p_2<I> provideModelStream(
      IntentSourceFactory<I> module, androidx.lifecycle.k0_2 viewModelStore, I initialModel, I model) {
    return gs.f_2.e(module.createIntentSource(viewModelStore, initialModel, model));
  }
}
