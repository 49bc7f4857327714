/*
 * Turns the MVI view, typed on LayoutAction and EntityLayoutViewState, into an EventFilter through
 * the MVI module. The class is abstract, so only the static providePresenter is used.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState;
import com.evtetec.mvi.view.AndroidMviView;

import app.event.EventFilter;
import dagger.internal.Preconditions;

public abstract class EntityLayoutPresenterProvider implements dagger.internal.Factory<EventFilter> {
  public static EventFilter providePresenter(EntityLayoutMviModule module,
      AndroidMviView<LayoutAction, EntityLayoutViewState> view) {
    // A null EventFilter throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideEventFilter(view));
  }
}
