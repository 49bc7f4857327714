package com.evtetec.search.libsearch.search.injection;

import app.event.EventBusSource;
import app.event.Resume;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import ws.b_2;

/**
 * Supplies the p_2<Resume> from provideScrollStateObservable. It takes the same EventBusSource
 * type as SearchPresenterFactory but calls a different module method.
 */
public final class SearchStateStreamFactory implements d_2<p_2<Resume>> {
  private final SearchMviModule module;

  private final b_2<EventBusSource> eventSourceProvider;

  public SearchStateStreamFactory(SearchMviModule module,
      b_2<EventBusSource> eventSourceProvider_) {
    this.module = module;
    this.eventSourceProvider = eventSourceProvider_;
  }

  public static SearchStateStreamFactory create(SearchMviModule module,
      b_2<EventBusSource> eventSourceProvider_) {
    return new SearchStateStreamFactory(module, eventSourceProvider_);
  }

  public static p_2<Resume> provideStateStream(SearchMviModule instance,
      EventBusSource eventSource) {
    return f_2.e(instance.provideScrollStateObservable(eventSource));
  }

  @Override
  public p_2<Resume> get() {
    return provideStateStream(module, eventSourceProvider.get());
  }
}
