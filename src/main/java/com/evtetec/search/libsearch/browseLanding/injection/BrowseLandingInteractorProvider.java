/*
 * Supplies an EventFilter by passing a BrowseLandingView to
 * BrowseLandingViewModule.provideSystemEventInterceptor, so the filter is built for whichever view
 * viewProvider returns at that moment. The view is resolved again on each get(). A null filter
 * from the module throws a NullPointerException through checkNotNullFromProvides.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingView;

import dagger.internal.Factory;
import app.event.EventFilter;
import javax.inject.Provider;

public final class BrowseLandingInteractorProvider implements Factory<EventFilter> {
  private final BrowseLandingViewModule module;

  private final Provider<BrowseLandingView> viewProvider;

  public BrowseLandingInteractorProvider(BrowseLandingViewModule module,
      Provider<BrowseLandingView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public EventFilter get() {
    return provideInteractor(module, viewProvider.get());
  }

  public static BrowseLandingInteractorProvider create(BrowseLandingViewModule module,
      Provider<BrowseLandingView> viewProvider) {
    return new BrowseLandingInteractorProvider(module, viewProvider);
  }

  public static EventFilter provideInteractor(BrowseLandingViewModule instance,
      BrowseLandingView view) {
    // Static, so a caller that already has a view can get the filter without building this
    // factory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSystemEventInterceptor(view));
  }
}
