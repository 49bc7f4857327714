/*
 * Supplies the ClickListener that SearchMviModule.provideSearchClearListener returns, with a fresh
 * module call on each get() and a null result rejected by checkNotNullFromProvides.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.view.ClickListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFragmentFactory implements Factory<ClickListener> {
  private final SearchMviModule module;

  public SearchFragmentFactory(SearchMviModule module) {
    this.module = module;
  }

  public static SearchFragmentFactory create(SearchMviModule module) {
    return new SearchFragmentFactory(module);
  }

  public static ClickListener provideFragment(SearchMviModule instance) {
    // The factory's type alone does not say which listener it yields; the module method called
    // here, provideSearchClearListener, is what decides it.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchClearListener());
  }

  @Override
  public ClickListener get() {
    return provideFragment(module);
  }
}
