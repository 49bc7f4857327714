package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingView;

import dagger.internal.Factory;
import app.event.EventFilter;

public final class BrowseLandingInteractorProvider implements Factory<EventFilter> {
  /**
   * This is a static entry point only. The event filter is built from the given view on each call.
   */
  public static EventFilter provideInteractor(BrowseLandingViewModule instance,
      BrowseLandingView view) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSystemEventInterceptor(view));
  }
}
