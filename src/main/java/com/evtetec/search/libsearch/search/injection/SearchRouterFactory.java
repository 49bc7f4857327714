/*
 * Supplies the TabClickRelay from SearchMviModule.provideTabClickListener, calling the module on
 * every get() and rejecting a null result.
 */
package com.evtetec.search.libsearch.search.injection;

import ui.card2.TabClickRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchRouterFactory implements Factory<TabClickRelay> {
  private final SearchMviModule module;

  public SearchRouterFactory(SearchMviModule module) {
    this.module = module;
  }

  public static SearchRouterFactory create(SearchMviModule module) {
    return new SearchRouterFactory(module);
  }

  public static TabClickRelay provideRouter(SearchMviModule instance) {
    // The module method is provideTabClickListener despite this method being named provideRouter.
    return Preconditions.checkNotNullFromProvides(instance.provideTabClickListener());
  }

  @Override
  public TabClickRelay get() {
    return provideRouter(module);
  }
}
