package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState;
import com.evtetec.mvi.view.AndroidMviView;

import app.event.EventFilter;
import gs.f_2;

public final class EntityLayoutPresenterProvider implements gs.d_2<EventFilter> {
  /**
   * The module builds the presenter from the given MVI view, so that view has to exist before this
   * runs.
   */
  public static EventFilter providePresenter(EntityLayoutMviModule module,
      AndroidMviView<LayoutAction, EntityLayoutViewState> view) {
    return f_2.e(module.createPresenter(view));
  }
}
