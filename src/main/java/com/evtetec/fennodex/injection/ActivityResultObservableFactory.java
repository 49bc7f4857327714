package com.evtetec.fennodex.injection;

import com.evtetec.fennodex.view.FennoDexAction;
import app.event.EventBusSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Binds Observable<FennoDexAction> by passing an EventBusSource and an issue id string to the module's
 * provideFennoDexActivityResultObservable.
 */
public final class ActivityResultObservableFactory implements Factory<Observable<FennoDexAction>> {
  private final FennoDexMviModule module;

  private final Provider<EventBusSource> relayProvider;

  private final Provider<String> issueIdProvider;

  public ActivityResultObservableFactory(FennoDexMviModule module, Provider<EventBusSource> relayProvider,
      Provider<String> issueIdProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
    this.issueIdProvider = issueIdProvider;
  }

  @Override
  public Observable<FennoDexAction> get() {
    return provideFennoDexActivityResultObservable(module, relayProvider.get(), issueIdProvider.get());
  }

  public static ActivityResultObservableFactory create(FennoDexMviModule module,
      Provider<EventBusSource> relayProvider, Provider<String> issueIdProvider) {
    return new ActivityResultObservableFactory(module, relayProvider, issueIdProvider);
  }

  public static Observable<FennoDexAction> provideFennoDexActivityResultObservable(FennoDexMviModule instance,
      EventBusSource relay, String issueId) {
    // The parameter named relay is the EventBusSource and issueId is the String. The module
    // method receives them in that order.
    return Preconditions.checkNotNullFromProvides(instance.provideFennoDexActivityResultObservable(relay, issueId));
  }
}
