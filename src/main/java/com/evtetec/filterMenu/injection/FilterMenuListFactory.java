package com.evtetec.filterMenu.injection;

import app.event.BackPressed;
import app.event.EventBusSource;

/**
 * Provides the BackPressed relay that the module builds from the event bus source.
 */
public final class FilterMenuListFactory implements gs.d_2<hs.p_2<BackPressed>> {
  private final FilterMenuMviModule module;

  private final ws.b_2<EventBusSource> eventBusSourceProvider;

  public FilterMenuListFactory(FilterMenuMviModule module,
      ws.b_2<EventBusSource> eventBusSourceProvider) {
    this.module = module;
    this.eventBusSourceProvider = eventBusSourceProvider;
  }

  @Override
  public hs.p_2<BackPressed> get() {
    // The event bus source is read again on every call, so each get() asks the module for a relay
    // anew.
    return provideItems(module, eventBusSourceProvider.get());
  }

  public static FilterMenuListFactory create(FilterMenuMviModule module,
      ws.b_2<EventBusSource> eventBusSourceProvider) {
    return new FilterMenuListFactory(module, eventBusSourceProvider);
  }

  public static hs.p_2<BackPressed> provideItems(FilterMenuMviModule instance,
      EventBusSource eventBusSource) {
    return gs.f_2.e(instance.provideBackPressedRelay(eventBusSource));
  }
}
