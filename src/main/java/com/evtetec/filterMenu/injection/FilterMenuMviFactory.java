package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.data.FilterMenuEvent;
import com.evtetec.mvi.MviRenderer;

/**
 * Turns the FilterMenuEvent store into an MviRenderer through the module's
 * provideFilterMenuEventSink.
 */
public final class FilterMenuMviFactory implements gs.d_2<MviRenderer> {
  private final FilterMenuMviModule module;

  private final ws.b_2<gt.l_2<FilterMenuEvent, xs.m_2>> storeProvider;

  public FilterMenuMviFactory(FilterMenuMviModule module,
      ws.b_2<gt.l_2<FilterMenuEvent, xs.m_2>> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public MviRenderer get() {
    // A store is read on every call, so the renderer wraps whichever store instance the provider
    // returns then.
    return provideMvi(module, storeProvider.get());
  }

  public static FilterMenuMviFactory create(FilterMenuMviModule module,
      ws.b_2<gt.l_2<FilterMenuEvent, xs.m_2>> storeProvider) {
    return new FilterMenuMviFactory(module, storeProvider);
  }

  public static MviRenderer provideMvi(FilterMenuMviModule instance,
      gt.l_2<FilterMenuEvent, xs.m_2> store) {
    return gs.f_2.e(instance.provideFilterMenuEventSink(store));
  }
}
