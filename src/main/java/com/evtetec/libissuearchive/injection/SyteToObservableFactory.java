/*
 * Supplies an Observable of Create events by passing the EventBusSource from inputProvider to
 * SyteToMviModule.provideUpNavigationRelay. Each get() resolves the source from the provider again
 * and asks the module again, so this class caches nothing.
 */
package com.evtetec.libissuearchive.injection;

import app.event.EventBusSource;
import app.event.Create;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class SyteToObservableFactory implements Factory<Observable<Create>> {
  private final SyteToMviModule module;

  private final Provider<EventBusSource> inputProvider;

  public SyteToObservableFactory(SyteToMviModule module,
      Provider<EventBusSource> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static SyteToObservableFactory create(SyteToMviModule module,
      Provider<EventBusSource> inputProvider) {
    return new SyteToObservableFactory(module, inputProvider);
  }

  public static Observable<Create> provideObservable(SyteToMviModule module,
      EventBusSource input) {
    // checkNotNullFromProvides returns the module's value unchanged, or throws
    // NullPointerException if the module returned null.
    return Preconditions.checkNotNullFromProvides(module.provideUpNavigationRelay(input));
  }

  @Override
  public Observable<Create> get() {
    return provideObservable(module, inputProvider.get());
  }
}
