package com.evtetec.filterMenu.injection;

import app.event.EventBusSource;
import app.event.Start;

/**
 * Returns the Start relay built by the module's provideDialogCancelledRelay.
 */
public final class FilterMenuDialogCancelledRelayFactory implements dagger.internal.Factory<io.reactivex.Observable<Start>> {
  private final FilterMenuMviModule module;

  private final javax.inject.Provider<EventBusSource> eventBusSourceProvider;

  public FilterMenuDialogCancelledRelayFactory(FilterMenuMviModule module,
      javax.inject.Provider<EventBusSource> eventBusSourceProvider) {
    this.module = module;
    this.eventBusSourceProvider = eventBusSourceProvider;
  }

  @Override
  public io.reactivex.Observable<Start> get() {
    // Each call reads the event source again before asking the module for the relay.
    return provideDialogCancelledRelay(module, eventBusSourceProvider.get());
  }

  public static FilterMenuDialogCancelledRelayFactory create(FilterMenuMviModule module,
      javax.inject.Provider<EventBusSource> eventBusSourceProvider) {
    return new FilterMenuDialogCancelledRelayFactory(module, eventBusSourceProvider);
  }

  public static io.reactivex.Observable<Start> provideDialogCancelledRelay(FilterMenuMviModule instance,
      EventBusSource eventBusSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDialogCancelledRelay(eventBusSource));
  }
}
