/*
 * Supplies an RxJava Observable of BackPressed events, built by the view module's
 * provideBackPressedRelay from an EventBusSource, as a Dagger Factory. Its type matches the
 * backPressedRelay input of ArticleViewerNativeViewProvider.
 */
package com.evtetec.articleviewernative.injection;

import app.event.BackPressed;
import app.event.EventBusSource;

public final class ArticleViewerNativeInputSubjectProvider implements dagger.internal.Factory<io.reactivex.Observable<BackPressed>> {
  private final ArticleViewerNativeViewModule module;

  private final javax.inject.Provider<EventBusSource> requestProvider;

  public ArticleViewerNativeInputSubjectProvider(ArticleViewerNativeViewModule module, javax.inject.Provider<EventBusSource> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static ArticleViewerNativeInputSubjectProvider create(ArticleViewerNativeViewModule module, javax.inject.Provider<EventBusSource> requestProvider) {
    return new ArticleViewerNativeInputSubjectProvider(module, requestProvider);
  }

  public static io.reactivex.Observable<BackPressed> provideInstance(ArticleViewerNativeViewModule module,
      EventBusSource request) {
    // Each call asks the module again, so whether callers share one stream depends on
    // provideBackPressedRelay; a null stream throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBackPressedRelay(request));
  }

  @Override
  public io.reactivex.Observable<BackPressed> get() {
    return provideInstance(module, requestProvider.get());
  }
}
