package com.evtetec.filterMenu.injection;

import app.event.EventBusSource;
import app.event.Start;

/**
 * Returns the Start relay built by the module's provideDialogCancelledRelay; interactorProvider
 * holds the EventBusSource, not an interactor.
 */
public final class FilterMenuSectionsFactory implements gs.d_2<hs.p_2<Start>> {
  private final FilterMenuMviModule module;

  private final ws.b_2<EventBusSource> interactorProvider;

  public FilterMenuSectionsFactory(FilterMenuMviModule module,
      ws.b_2<EventBusSource> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public hs.p_2<Start> get() {
    // Each call reads the event source again before asking the module for the relay.
    return provideSections(module, interactorProvider.get());
  }

  public static FilterMenuSectionsFactory create(FilterMenuMviModule module,
      ws.b_2<EventBusSource> interactorProvider) {
    return new FilterMenuSectionsFactory(module, interactorProvider);
  }

  public static hs.p_2<Start> provideSections(FilterMenuMviModule instance,
      EventBusSource interactor) {
    return gs.f_2.e(instance.provideDialogCancelledRelay(interactor));
  }
}
