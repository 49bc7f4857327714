/*
 * Turns an EventBusSource into an Observable<SearchIntent> via the module. Each get() pulls a
 * source from stateProvider and builds a new Observable. SearchStateStreamFactory takes the same
 * input type but calls a different module method.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.view.SearchIntent;
import app.event.EventBusSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Supplies the Observable<SearchIntent> that SearchMviModule.provideActivityResultObservable derives from
 * an EventBusSource.
 */
public final class SearchPresenterFactory implements Factory<Observable<SearchIntent>> {
  private final SearchMviModule module;

  /**
   * Supplies the EventBusSource that provideActivityResultObservable reads from.
   */
  private final Provider<EventBusSource> stateProvider;

  public SearchPresenterFactory(SearchMviModule module, Provider<EventBusSource> stateProvider_) {
    this.module = module;
    this.stateProvider = stateProvider_;
  }

  public static SearchPresenterFactory create(SearchMviModule module,
      Provider<EventBusSource> stateProvider_) {
    return new SearchPresenterFactory(module, stateProvider_);
  }

  public static Observable<SearchIntent> providePresenter(SearchMviModule instance,
      EventBusSource state) {
    // A null Observable from the module throws a NullPointerException here rather than failing
    // later at subscription.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityResultObservable(state));
  }

  @Override
  public Observable<SearchIntent> get() {
    // Resolving stateProvider inside get() means the source is fetched at each request, not once
    // when the factory is built.
    return providePresenter(module, stateProvider.get());
  }
}
