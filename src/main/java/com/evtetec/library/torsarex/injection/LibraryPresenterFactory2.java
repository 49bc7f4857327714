/*
 * Supplies an EventFilter built by LibraryMviModule.provideSystemEventInterceptor from a
 * LibraryView, resolving the LibraryView provider on each get(). There is no static create, so
 * instances come from the constructor.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.library.torsarex.view.LibraryView;
import app.event.EventFilter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryPresenterFactory2 implements Factory<EventFilter> {
  private final LibraryMviModule module;

  private final Provider<LibraryView> viewProvider;

  public LibraryPresenterFactory2(LibraryMviModule module, Provider<LibraryView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static EventFilter providePresenter(LibraryMviModule instance, LibraryView view) {
    // A null interceptor throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemEventInterceptor(view));
  }

  @Override
  public EventFilter get() {
    return providePresenter(module, viewProvider.get());
  }
}
