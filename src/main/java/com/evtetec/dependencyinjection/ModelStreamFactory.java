package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviIntent;

public final class ModelStreamFactory<I extends MviIntent> implements dagger.internal.Factory<io.reactivex.Observable<I>> {
  /**
   * Because the module is typed IntentSourceFactory<I>, a module built for a different intent type
   * is rejected when the code compiles.
   */
  private final IntentSourceFactory<I> module;

  private final javax.inject.Provider<androidx.lifecycle.ViewModelStoreOwner> viewModelStoreProvider;

  private final javax.inject.Provider<I> initialModelProvider;

  private final javax.inject.Provider<I> modelProvider;

  /**
   * initialModelProvider and modelProvider share the type javax.inject.Provider<I>, so swapping them still
   * compiles. Keep initial before model here, in create and in provideModelStream.
   */
  public ModelStreamFactory(IntentSourceFactory<I> module,
      javax.inject.Provider<androidx.lifecycle.ViewModelStoreOwner> viewModelStoreProvider, javax.inject.Provider<I> initialModelProvider,
      javax.inject.Provider<I> modelProvider) {
    this.module = module;
    this.viewModelStoreProvider = viewModelStoreProvider;
    this.initialModelProvider = initialModelProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public io.reactivex.Observable<I> get() {
    // Arguments are evaluated left to right: store owner, then initial model, then model.
    return provideModelStream(module, viewModelStoreProvider.get(), initialModelProvider.get(), modelProvider.get());
  }

  public static <I extends MviIntent> ModelStreamFactory<I> create(
      IntentSourceFactory<I> module, javax.inject.Provider<androidx.lifecycle.ViewModelStoreOwner> viewModelStoreProvider,
      javax.inject.Provider<I> initialModelProvider, javax.inject.Provider<I> modelProvider) {
    return new ModelStreamFactory<I>(module, viewModelStoreProvider, initialModelProvider, modelProvider);
  }

  public static <I extends MviIntent> io.reactivex.Observable<I> provideModelStream(
      IntentSourceFactory<I> module, androidx.lifecycle.ViewModelStoreOwner viewModelStore, I initialModel, I model) {
    // createIntentSource gets the initial value before the other one. A null stream raises a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createIntentSource(viewModelStore, initialModel, model));
  }
}
