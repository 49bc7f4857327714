/*
 * Supplies an Observable of Resume events by passing the EventBusSource from routerProvider to
 * AlmeTroMviModule.provideOutcomeEventsObservable. It mirrors AlmeTroActionObservableFactory,
 * which yields Create events through provideOutcomeEvents from the same source type.
 */
package com.evtetec.libmagazinedetails.injection;

import app.event.EventBusSource;
import app.event.Resume;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class AlmeTroStateObservableFactory implements Factory<Observable<Resume>> {
  private final AlmeTroMviModule module;

  private final Provider<EventBusSource> routerProvider;

  public AlmeTroStateObservableFactory(AlmeTroMviModule module,
      Provider<EventBusSource> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static AlmeTroStateObservableFactory create(AlmeTroMviModule module,
      Provider<EventBusSource> routerProvider) {
    return new AlmeTroStateObservableFactory(module, routerProvider);
  }

  public static Observable<Resume> provideStateObservable(AlmeTroMviModule module,
      EventBusSource router) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideOutcomeEventsObservable(router));
  }

  @Override
  public Observable<Resume> get() {
    return provideStateObservable(module, routerProvider.get());
  }
}
