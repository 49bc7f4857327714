package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviIntent;

public final class SingleModelStreamFactory<I extends MviIntent> implements dagger.internal.Factory<io.reactivex.Observable<I>> {
  private final ViewModelIntentSourceProvider module;

  private final javax.inject.Provider<androidx.lifecycle.ViewModelStoreOwner> viewModelStoreProvider;

  private final javax.inject.Provider<I> modelProvider;

  public SingleModelStreamFactory(ViewModelIntentSourceProvider module,
      javax.inject.Provider<androidx.lifecycle.ViewModelStoreOwner> viewModelStoreProvider, javax.inject.Provider<I> modelProvider) {
    this.module = module;
    this.viewModelStoreProvider = viewModelStoreProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public io.reactivex.Observable<I> get() {
    // Both providers are resolved afresh on every call, the store owner before the model.
    return provideSingleModelStream(module, viewModelStoreProvider.get(), modelProvider.get());
  }

  public static <I extends MviIntent> SingleModelStreamFactory<I> create(
      ViewModelIntentSourceProvider module, javax.inject.Provider<androidx.lifecycle.ViewModelStoreOwner> viewModelStoreProvider,
      javax.inject.Provider<I> modelProvider) {
    return new SingleModelStreamFactory<I>(module, viewModelStoreProvider, modelProvider);
  }

  public static <I extends MviIntent> io.reactivex.Observable<I> provideSingleModelStream(
      ViewModelIntentSourceProvider module, androidx.lifecycle.ViewModelStoreOwner viewModelStore, I model) {
    // A null stream from create raises a NullPointerException rather than reaching subscribers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.create(viewModelStore, model));
  }
}
