/*
 * Supplies an RxJava Observable of Resume events, built from an EventBusSource by
 * provideScrollStateRelay and wrapped as a Dagger Factory. The type matches the scrollStateRelay
 * input of ArticleViewerNativeViewProvider.
 */
package com.evtetec.articleviewernative.injection;

import app.event.EventBusSource;
import app.event.Resume;

public final class ArticleViewerNativeOutputSubjectProvider implements dagger.internal.Factory<io.reactivex.Observable<Resume>> {
  private final ArticleViewerNativeViewModule module;

  private final javax.inject.Provider<EventBusSource> requestProvider;

  public ArticleViewerNativeOutputSubjectProvider(ArticleViewerNativeViewModule module, javax.inject.Provider<EventBusSource> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static ArticleViewerNativeOutputSubjectProvider create(ArticleViewerNativeViewModule module, javax.inject.Provider<EventBusSource> requestProvider) {
    return new ArticleViewerNativeOutputSubjectProvider(module, requestProvider);
  }

  public static io.reactivex.Observable<Resume> provideInstance(ArticleViewerNativeViewModule module,
      EventBusSource request) {
    // The module method is named for scroll state but yields Resume events, so go by the Resume
    // type when wiring. A null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideScrollStateRelay(request));
  }

  @Override
  public io.reactivex.Observable<Resume> get() {
    return provideInstance(module, requestProvider.get());
  }
}
