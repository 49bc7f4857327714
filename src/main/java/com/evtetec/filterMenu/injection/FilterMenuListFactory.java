/*
 * Builds an RxJava Observable of BackPressed events by passing an EventBusSource to
 * FilterMenuMviModule.provideBackPressedRelay. get() resolves the event bus on every call and
 * forwards it to the static provideItems. FilterMenuViewFactory takes this Observable type as its
 * backPressedRelay.
 */
package com.evtetec.filterMenu.injection;

import app.event.BackPressed;
import app.event.EventBusSource;

public final class FilterMenuListFactory implements dagger.internal.Factory<io.reactivex.Observable<BackPressed>> {
  private final FilterMenuMviModule module;

  /**
   * Supplies the event bus that the module derives the BackPressed stream from.
   */
  private final javax.inject.Provider<EventBusSource> eventBusSourceProvider;

  public FilterMenuListFactory(FilterMenuMviModule module,
      javax.inject.Provider<EventBusSource> eventBusSourceProvider) {
    this.module = module;
    this.eventBusSourceProvider = eventBusSourceProvider;
  }

  @Override
  public io.reactivex.Observable<BackPressed> get() {
    return provideItems(module, eventBusSourceProvider.get());
  }

  public static FilterMenuListFactory create(FilterMenuMviModule module,
      javax.inject.Provider<EventBusSource> eventBusSourceProvider) {
    return new FilterMenuListFactory(module, eventBusSourceProvider);
  }

  public static io.reactivex.Observable<BackPressed> provideItems(FilterMenuMviModule instance,
      EventBusSource eventBusSource) {
    // A null Observable from the module fails with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBackPressedRelay(eventBusSource));
  }
}
