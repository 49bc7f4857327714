package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.view.ClickListener;
import gs.d_2;
import gs.f_2;

/**
 * Supplies the ClickListener from provideSearchClearListener. The module is called on every get(),
 * so any sharing of one listener is up to SearchMviModule.
 */
public final class SearchFragmentFactory implements d_2<ClickListener> {
  private final SearchMviModule module;

  public SearchFragmentFactory(SearchMviModule module) {
    this.module = module;
  }

  public static SearchFragmentFactory create(SearchMviModule module) {
    return new SearchFragmentFactory(module);
  }

  public static ClickListener provideFragment(SearchMviModule instance) {
    return f_2.e(instance.provideSearchClearListener());
  }

  @Override
  public ClickListener get() {
    return provideFragment(module);
  }
}
