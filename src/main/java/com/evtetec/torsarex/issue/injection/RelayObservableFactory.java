package com.evtetec.torsarex.issue.injection;

import com.evtetec.fennodex.view.FennoDexAction;
import com.jakewharton.rxrelay2.PublishRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Exposes the hide-garrazo relay as an Observable through
 * provideHideGarrazoObservable. The relay is the one pulled at get() time.
 */
public final class RelayObservableFactory implements Factory<Observable<FennoDexAction>> {
  public RelayObservableFactory(FennoDexDependencyModule module,
      Provider<PublishRelay<FennoDexAction>> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static RelayObservableFactory create(FennoDexDependencyModule module,
      Provider<PublishRelay<FennoDexAction>> relayProvider) {
    return new RelayObservableFactory(module, relayProvider);
  }

  public static Observable<FennoDexAction> provideRelayObservable(
      FennoDexDependencyModule instance, PublishRelay<FennoDexAction> relay) {
    return Preconditions.checkNotNullFromProvides(instance.provideHideGarrazoObservable(relay));
  }

  @Override
  public Observable<FennoDexAction> get() {
    // This matches the relay given to GarrazoComponentFactory only if the relay provider
    // shares one instance.
    return provideRelayObservable(module, relayProvider.get());
  }

  private final FennoDexDependencyModule module;

  private final Provider<PublishRelay<FennoDexAction>> relayProvider;
}
