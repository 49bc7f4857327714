package com.evtetec.fennodex.injection;

import com.evtetec.fennodex.view.FennoDexAction;
import app.event.EventBusSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Binds Observable<FennoDexAction> by passing an EventBusSource and a view id string to the module's
 * provideActivityResultObservable.
 */
public final class ActivityResultObservableFactory implements Factory<Observable<FennoDexAction>> {
  private final FennoDexMviModule module;

  private final Provider<EventBusSource> viewModelSourceProvider;

  private final Provider<String> viewIdProvider;

  public ActivityResultObservableFactory(FennoDexMviModule module, Provider<EventBusSource> viewModelSourceProvider,
      Provider<String> viewIdProvider) {
    this.module = module;
    this.viewModelSourceProvider = viewModelSourceProvider;
    this.viewIdProvider = viewIdProvider;
  }

  @Override
  public Observable<FennoDexAction> get() {
    return provideFennoDexActivityResultObservable(module, viewModelSourceProvider.get(), viewIdProvider.get());
  }

  public static ActivityResultObservableFactory create(FennoDexMviModule module,
      Provider<EventBusSource> viewModelSourceProvider, Provider<String> viewIdProvider) {
    return new ActivityResultObservableFactory(module, viewModelSourceProvider, viewIdProvider);
  }

  public static Observable<FennoDexAction> provideFennoDexActivityResultObservable(FennoDexMviModule instance,
      EventBusSource issueId, String viewId) {
    // The parameter named issueId is the EventBusSource and viewId is the String. The module
    // method receives them in that order.
    return Preconditions.checkNotNullFromProvides(instance.provideFennoDexActivityResultObservable(issueId, viewId));
  }
}
