package com.evtetec.library.torsarex.injection;

import app.event.EventNodeProvider;
import com.evtetec.library.torsarex.view.LibraryView;
import gs.d_2;
import gs.f_2;

public final class ViewPresenterFactory implements d_2<EventNodeProvider> {
  /**
   * Static only. The module binds the LibraryView and yields an EventNodeProvider.
   */
  public static EventNodeProvider provideViewPresenter(LibraryViewModule module, LibraryView view) {
    return f_2.e(module.bindView(view));
  }
}
