package com.evtetec.articleviewernative.injection;

import app.events.EventRelay;
import com.evtetec.articleviewernative.view.ArticleViewerAction;

/**
 * Turns an EventRelay into the io.reactivex.Observable of ArticleViewerAction given by
 * module.provideVideoPresentationModeIntents. The relay is resolved on every get(), so the stream
 * is built only once a relay can be had.
 */
public final class ArticleViewerNativeProcessor_Factory implements dagger.internal.Factory<io.reactivex.Observable<ArticleViewerAction>> {
  private final ArticleViewerNativeMviModule module;

  private final javax.inject.Provider<EventRelay> eventRelayProvider;

  public ArticleViewerNativeProcessor_Factory(ArticleViewerNativeMviModule module,
      javax.inject.Provider<EventRelay> eventRelayProvider) {
    this.module = module;
    this.eventRelayProvider = eventRelayProvider;
  }

  public static ArticleViewerNativeProcessor_Factory create(ArticleViewerNativeMviModule module,
      javax.inject.Provider<EventRelay> eventRelayProvider) {
    return new ArticleViewerNativeProcessor_Factory(module, eventRelayProvider);
  }

  public static io.reactivex.Observable<ArticleViewerAction> provideProcessor(
      ArticleViewerNativeMviModule module, EventRelay eventRelay) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVideoPresentationModeIntents(eventRelay));
  }

  @Override
  public io.reactivex.Observable<ArticleViewerAction> get() {
    return provideProcessor(module, eventRelayProvider.get());
  }
}
