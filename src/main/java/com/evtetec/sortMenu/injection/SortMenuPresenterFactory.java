package com.evtetec.sortMenu.injection;

import com.evtetec.mvi.MviRenderer;
import com.evtetec.sortMenu.data.SortMenuEvent;

import gs.d_2;
import gs.f_2;
import ws.b_2;

public final class SortMenuPresenterFactory implements d_2<MviRenderer> {
  private final SortMenuMviModule module;

  private final b_2<gt.l_2<SortMenuEvent, xs.m_2>> actionsProvider;

  public SortMenuPresenterFactory(SortMenuMviModule module,
      b_2<gt.l_2<SortMenuEvent, xs.m_2>> actionsProvider) {
    this.module = module;
    this.actionsProvider = actionsProvider;
  }

  @Override
  public MviRenderer get() {
    return providePresenter(module, actionsProvider.get());
  }

  public static SortMenuPresenterFactory create(SortMenuMviModule module,
      b_2<gt.l_2<SortMenuEvent, xs.m_2>> actionsProvider) {
    return new SortMenuPresenterFactory(module, actionsProvider);
  }

  /**
   * Wraps the SortMenuEvent-to-xs.m_2 function from SortMenuActionsFactory through the module's
   * provideEventListener. The result is bound as the MviRenderer.
   */
  public static MviRenderer providePresenter(SortMenuMviModule module,
      gt.l_2<SortMenuEvent, xs.m_2> actionsProvider) {
    return f_2.e(module.provideEventListener(actionsProvider));
  }
}
