/*
 * Supplies a SearchFocusChangeListener from
 * BrowseLandingViewModule.provideSearchFocusChangeListener on each get(), keeping no instance
 * between calls. BrowseLandingViewFactory takes this type through its field named
 * viewStateProvider. checkNotNullFromProvides throws a NullPointerException if the module returns
 * null.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.view.SearchFocusChangeListener;

import dagger.internal.Factory;

public final class BrowseLandingViewStateProvider implements Factory<SearchFocusChangeListener> {
  private final BrowseLandingViewModule module;

  public BrowseLandingViewStateProvider(BrowseLandingViewModule module) {
    this.module = module;
  }

  public static BrowseLandingViewStateProvider create(BrowseLandingViewModule module) {
    return new BrowseLandingViewStateProvider(module);
  }

  public static SearchFocusChangeListener provideViewState(BrowseLandingViewModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSearchFocusChangeListener());
  }

  @Override
  public SearchFocusChangeListener get() {
    return provideViewState(module);
  }
}
