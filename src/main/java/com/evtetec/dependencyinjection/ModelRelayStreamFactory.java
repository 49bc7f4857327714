package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

public final class ModelRelayStreamFactory<I extends MviIntent> implements dagger.internal.Factory<io.reactivex.Observable<I>> {
  private final LifecycleIntentSourceProvider module;

  private final javax.inject.Provider<androidx.lifecycle.ViewModelStoreOwner> viewModelStoreProvider;

  private final javax.inject.Provider<LifecycleEventRelay> lifecycleRelayProvider;

  private final javax.inject.Provider<I> modelProvider;

  public ModelRelayStreamFactory(LifecycleIntentSourceProvider module,
      javax.inject.Provider<androidx.lifecycle.ViewModelStoreOwner> viewModelStoreProvider,
      javax.inject.Provider<LifecycleEventRelay> lifecycleRelayProvider, javax.inject.Provider<I> modelProvider) {
    this.module = module;
    this.viewModelStoreProvider = viewModelStoreProvider;
    this.lifecycleRelayProvider = lifecycleRelayProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public io.reactivex.Observable<I> get() {
    // Arguments are evaluated left to right: store owner, relay, model.
    return provideModelRelayStream(module, viewModelStoreProvider.get(), lifecycleRelayProvider.get(), modelProvider.get());
  }

  /**
   * create is generic in I, so callers can fix the intent type without a cast.
   */
  public static <I extends MviIntent> ModelRelayStreamFactory<I> create(
      LifecycleIntentSourceProvider module, javax.inject.Provider<androidx.lifecycle.ViewModelStoreOwner> viewModelStoreProvider,
      javax.inject.Provider<LifecycleEventRelay> lifecycleRelayProvider, javax.inject.Provider<I> modelProvider) {
    return new ModelRelayStreamFactory<I>(module, viewModelStoreProvider, lifecycleRelayProvider, modelProvider);
  }

  public static <I extends MviIntent> io.reactivex.Observable<I> provideModelRelayStream(
      LifecycleIntentSourceProvider module, androidx.lifecycle.ViewModelStoreOwner viewModelStore,
      LifecycleEventRelay relay, I model) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // subscribers never receive a null Observable.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.create(viewModelStore, relay, model));
  }
}
