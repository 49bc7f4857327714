package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviIntent;

/**
 * Like ModelStreamFactory, but with a single intent and no initial one. Each get() builds a new
 * stream through ViewModelIntentSourceProvider.
 */
public final class SingleModelStreamFactory<I extends MviIntent> implements gs.d_2<hs.p_2<I>> {
  private final ViewModelIntentSourceProvider<I> module;

  private final ws.b_2<androidx.lifecycle.k0_2> viewModelStoreProvider;

  private final ws.b_2<I> modelProvider;

  public SingleModelStreamFactory(ViewModelIntentSourceProvider<I> module,
      ws.b_2<androidx.lifecycle.k0_2> viewModelStoreProvider, ws.b_2<I> modelProvider) {
    this.module = module;
    this.viewModelStoreProvider = viewModelStoreProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * The store is resolved before the intent, following argument order.
   */
  @Override
  public hs.p_2<I> get() {
    return provideSingleModelStream(module, viewModelStoreProvider.get(), modelProvider.get());
  }

  public static <I extends MviIntent> SingleModelStreamFactory<I> create(
      ViewModelIntentSourceProvider<I> module, ws.b_2<androidx.lifecycle.k0_2> viewModelStoreProvider,
      ws.b_2<I> modelProvider) {
    return new SingleModelStreamFactory<I>(module, viewModelStoreProvider, modelProvider);
  }

  /**
   * Static form for callers that already hold the store and the intent.
   */
  public static <I extends MviIntent> hs.p_2<I> provideSingleModelStream(
      ViewModelIntentSourceProvider<I> module, androidx.lifecycle.k0_2 viewModelStore, I model) {
    return gs.f_2.e(module.createIntentSource(viewModelStore, model));
  }
}
