/*
 * Adapts an EventBusSource into an Observable<Resume>. get() fetches a source from
 * eventSourceProvider each time and passes it to the static provideStateStream, which calls the
 * module and null-checks the result.
 */
package com.evtetec.search.libsearch.search.injection;

import app.event.EventBusSource;
import app.event.Resume;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Supplies the Observable<Resume> from provideScrollStateObservable. It takes the same EventBusSource
 * type as SearchPresenterFactory but calls a different module method.
 */
public final class SearchStateStreamFactory implements Factory<Observable<Resume>> {
  private final SearchMviModule module;

  /**
   * Yields the EventBusSource passed to provideScrollStateObservable.
   */
  private final Provider<EventBusSource> eventSourceProvider;

  public SearchStateStreamFactory(SearchMviModule module,
      Provider<EventBusSource> eventSourceProvider_) {
    this.module = module;
    this.eventSourceProvider = eventSourceProvider_;
  }

  public static SearchStateStreamFactory create(SearchMviModule module,
      Provider<EventBusSource> eventSourceProvider_) {
    return new SearchStateStreamFactory(module, eventSourceProvider_);
  }

  public static Observable<Resume> provideStateStream(SearchMviModule instance,
      EventBusSource eventSource) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideScrollStateObservable(eventSource));
  }

  @Override
  public Observable<Resume> get() {
    // No Observable is kept, so each call builds a new stream from a newly resolved source.
    return provideStateStream(module, eventSourceProvider.get());
  }
}
