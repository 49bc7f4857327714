package com.evtetec.library.torsarex.injection;

import com.evtetec.library.torsarex.view.LibraryView;
import app.event.EventFilter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryPresenterFactory2 implements Factory<EventFilter> {
  /**
   * Static form that asks the given module for the system event interceptor of the given
   * LibraryView.
   */
  public static EventFilter providePresenter(LibraryMviModule instance, LibraryView view) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemEventInterceptor(view));
  }

  @Override
  public EventFilter get() {
    return providePresenter(null, null);
  }
}
