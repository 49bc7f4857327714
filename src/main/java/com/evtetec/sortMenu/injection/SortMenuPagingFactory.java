package com.evtetec.sortMenu.injection;

import app.event.EventBusSource;
import app.event.Start;

import gs.d_2;
import gs.f_2;
import ws.b_2;

public final class SortMenuPagingFactory implements d_2<hs.p_2<Start>> {
  private final SortMenuMviModule module;

  private final b_2<EventBusSource> requestProvider;

  public SortMenuPagingFactory(SortMenuMviModule module,
      b_2<EventBusSource> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public hs.p_2<Start> get() {
    // requestProvider is read on every get().
    return providePaging(module, requestProvider.get());
  }

  public static SortMenuPagingFactory create(SortMenuMviModule module,
      b_2<EventBusSource> requestProvider) {
    return new SortMenuPagingFactory(module, requestProvider);
  }

  /**
   * Builds the module's dialog-cancelled relay of Start events on the given EventBusSource.
   * SortMenuViewFactory takes this relay as its pagingProvider.
   */
  public static hs.p_2<Start> providePaging(SortMenuMviModule module,
      EventBusSource requestProvider) {
    return f_2.e(module.provideDialogCancelledRelay(requestProvider));
  }
}
