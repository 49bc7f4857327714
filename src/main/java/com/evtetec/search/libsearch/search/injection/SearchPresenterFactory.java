package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.view.SearchIntent;
import app.event.EventBusSource;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import ws.b_2;

/**
 * Supplies the p_2<SearchIntent> that SearchMviModule.provideActivityResultObservable derives from
 * an EventBusSource.
 */
public final class SearchPresenterFactory implements d_2<p_2<SearchIntent>> {
  private final SearchMviModule module;

  private final b_2<EventBusSource> stateProvider;

  public SearchPresenterFactory(SearchMviModule module, b_2<EventBusSource> stateProvider_) {
    this.module = module;
    this.stateProvider = stateProvider_;
  }

  public static SearchPresenterFactory create(SearchMviModule module,
      b_2<EventBusSource> stateProvider_) {
    return new SearchPresenterFactory(module, stateProvider_);
  }

  public static p_2<SearchIntent> providePresenter(SearchMviModule instance,
      EventBusSource state) {
    return f_2.e(instance.provideActivityResultObservable(state));
  }

  @Override
  public p_2<SearchIntent> get() {
    // stateProvider is resolved on every call, so each get() asks the module again.
    return providePresenter(module, stateProvider.get());
  }
}
