/*
 * Offers only a static route from a LibraryView to an EventNodeProvider through
 * LibraryViewModule.bindView, throwing NullPointerException on a null result.
 */
package com.evtetec.library.torsarex.injection;

import app.event.EventNodeProvider;
import com.evtetec.library.torsarex.view.LibraryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewPresenterFactory implements Factory<EventNodeProvider> {
  public static EventNodeProvider provideViewPresenter(LibraryViewModule module, LibraryView view) {
    return Preconditions.checkNotNullFromProvides(module.bindView(view));
  }
}
