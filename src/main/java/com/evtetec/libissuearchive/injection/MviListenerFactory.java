/*
 * create() stores the module and routerProvider without reading them. Each get() pulls the
 * EventBusSource from routerProvider and hands it to the module, so every call returns whatever
 * Observable the module builds for that source.
 */
package com.evtetec.libissuearchive.injection;

import app.event.EventBusSource;
import app.event.Resume;

/**
 * Supplies the io.reactivex.Observable<Resume> value built by provideScrollStateRelay from the EventBusSource
 * binding.
 */
public final class MviListenerFactory implements dagger.internal.Factory<io.reactivex.Observable<Resume>> {
  private final SyteToMviModule module;

  private final javax.inject.Provider<EventBusSource> routerProvider;

  public MviListenerFactory(
      SyteToMviModule module, javax.inject.Provider<EventBusSource> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public io.reactivex.Observable<Resume> get() {
    return proxyProvideListener(module, routerProvider.get());
  }

  public static MviListenerFactory create(
      SyteToMviModule module, javax.inject.Provider<EventBusSource> routerProvider) {
    return new MviListenerFactory(module, routerProvider);
  }

  public static io.reactivex.Observable<Resume> proxyProvideListener(
      SyteToMviModule instance, EventBusSource router) {
    // A null Observable from provideScrollStateRelay fails here with a NullPointerException
    // instead of reaching subscribers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideScrollStateRelay(router));
  }
}
