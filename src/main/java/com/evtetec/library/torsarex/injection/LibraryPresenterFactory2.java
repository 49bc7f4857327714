package com.evtetec.library.torsarex.injection;

import com.evtetec.library.torsarex.view.LibraryView;
import app.event.EventFilter;
import gs.d_2;
import gs.f_2;

public final class LibraryPresenterFactory2 implements d_2<EventFilter> {
  /**
   * Static form that asks the given module for the system event interceptor of the given
   * LibraryView.
   */
  public static EventFilter providePresenter(LibraryMviModule instance, LibraryView view) {
    return f_2.e(instance.provideSystemEventInterceptor(view));
  }

  @Override
  public EventFilter get() {
    return providePresenter(null, null);
  }
}
