/*
 * Supplies an Observable of Create events by passing the EventBusSource from routerProvider to
 * AlmeTroMviModule.provideOutcomeEvents. get() resolves the source before it calls the module, and
 * then it null-checks the result.
 */
package com.evtetec.libmagazinedetails.injection;

import app.event.Create;
import app.event.EventBusSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class AlmeTroActionObservableFactory implements Factory<Observable<Create>> {
  private final AlmeTroMviModule module;

  /**
   * Resolved lazily in get(), not in the constructor, so the source does not have to exist yet
   * when this factory is built.
   */
  private final Provider<EventBusSource> routerProvider;

  public AlmeTroActionObservableFactory(AlmeTroMviModule module,
      Provider<EventBusSource> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static AlmeTroActionObservableFactory create(AlmeTroMviModule module,
      Provider<EventBusSource> routerProvider) {
    return new AlmeTroActionObservableFactory(module, routerProvider);
  }

  public static Observable<Create> provideActionObservable(AlmeTroMviModule module,
      EventBusSource router) {
    return Preconditions.checkNotNullFromProvides(module.provideOutcomeEvents(router));
  }

  @Override
  public Observable<Create> get() {
    return provideActionObservable(module, routerProvider.get());
  }
}
