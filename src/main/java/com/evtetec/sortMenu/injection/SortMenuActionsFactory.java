package com.evtetec.sortMenu.injection;

import com.evtetec.sortMenu.data.SortMenuEvent;

import app.sortmenu.SortMenuFragment;

import gs.d_2;
import gs.f_2;
import ws.b_2;

public final class SortMenuActionsFactory implements d_2<gt.l_2<SortMenuEvent, xs.m_2>> {
  private final SortMenuModule module;

  private final b_2<SortMenuFragment> subcomponentBuilder;

  public SortMenuActionsFactory(SortMenuModule module,
      b_2<SortMenuFragment> subcomponentBuilder) {
    this.module = module;
    this.subcomponentBuilder = subcomponentBuilder;
  }

  @Override
  public gt.l_2<SortMenuEvent, xs.m_2> get() {
    // The fragment is read from subcomponentBuilder on every get(), so the publisher is built for
    // whichever fragment that provider yields at that moment.
    return provideActions(module, subcomponentBuilder.get());
  }

  public static SortMenuActionsFactory create(SortMenuModule module,
      b_2<SortMenuFragment> subcomponentBuilder) {
    return new SortMenuActionsFactory(module, subcomponentBuilder);
  }

  /**
   * Maps SortMenuEvent to xs.m_2 through the module's event publisher for this fragment.
   */
  public static gt.l_2<SortMenuEvent, xs.m_2> provideActions(SortMenuModule module,
      SortMenuFragment fragment) {
    return f_2.e(module.provideSortMenuEventPublisher(fragment));
  }
}
