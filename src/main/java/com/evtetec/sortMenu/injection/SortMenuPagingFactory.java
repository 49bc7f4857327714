/*
 * Dagger factory that turns an EventBusSource into an Observable of Start by calling
 * SortMenuMviModule.provideDialogCancelledRelay, rejecting a null observable.
 */
package com.evtetec.sortMenu.injection;

import app.event.EventBusSource;
import app.event.Start;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SortMenuPagingFactory implements Factory<io.reactivex.Observable<Start>> {
  private final SortMenuMviModule module;

  /**
   * Supplies the EventBusSource, which is queried on each get().
   */
  private final Provider<EventBusSource> requestProvider;

  public SortMenuPagingFactory(SortMenuMviModule module,
      Provider<EventBusSource> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public io.reactivex.Observable<Start> get() {
    return providePaging(module, requestProvider.get());
  }

  public static SortMenuPagingFactory create(SortMenuMviModule module,
      Provider<EventBusSource> requestProvider) {
    return new SortMenuPagingFactory(module, requestProvider);
  }

  public static io.reactivex.Observable<Start> providePaging(SortMenuMviModule module,
      EventBusSource requestProvider) {
    // The returned Observable is the one the module builds from the event source; this method adds
    // only the null check.
    return Preconditions.checkNotNullFromProvides(module.provideDialogCancelledRelay(requestProvider));
  }
}
