/*
 * Supplies an Observable of LibraryViewAction, built by
 * LibraryMviModule.provideBackPressedRelayObservable from an EventBusSource. Each get resolves the
 * event bus provider and then calls the module, throwing NullPointerException if the module
 * returns null. No stream is cached, so each get yields whatever the module returns for that call.
 */
package com.evtetec.library.torsarex.injection;

import app.event.EventBusSource;
import com.evtetec.library.torsarex.view.LibraryViewAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Observable here is the io.reactivex type, not the kotlin.jvm.functions.Function2 used for the logger in
 * LibraryPresenterFactory.
 */
public final class LibraryMviStoreFactory implements Factory<Observable<LibraryViewAction>> {
  private final LibraryMviModule mviModule;

  /**
   * Resolved once per get; the module receives the bus itself, not this provider.
   */
  private final Provider<EventBusSource> routerProvider;

  public LibraryMviStoreFactory(LibraryMviModule mviModule,
      Provider<EventBusSource> routerProvider) {
    this.mviModule = mviModule;
    this.routerProvider = routerProvider;
  }

  public static LibraryMviStoreFactory create(LibraryMviModule mviModule,
      Provider<EventBusSource> routerProvider) {
    return new LibraryMviStoreFactory(mviModule, routerProvider);
  }

  public static Observable<LibraryViewAction> provideMviStore(LibraryMviModule mviModule,
      EventBusSource eventBusSource) {
    return Preconditions.checkNotNullFromProvides(mviModule.provideBackPressedRelayObservable(eventBusSource));
  }

  @Override
  public Observable<LibraryViewAction> get() {
    return provideMviStore(mviModule, routerProvider.get());
  }
}
