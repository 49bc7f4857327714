package com.evtetec.articleviewernative.injection;

import app.events.EventRelay;
import com.evtetec.articleviewernative.view.ArticleViewerAction;

/**
 * Turns an EventRelay into the hs.p_2 of ArticleViewerAction given by
 * module.provideVideoPresentationModeIntents. The relay is resolved on every get(), so the stream
 * is built only once a relay can be had.
 */
public final class ArticleViewerNativeProcessor_Factory implements gs.d_2<hs.p_2<ArticleViewerAction>> {
  private final ArticleViewerNativeMviModule module;

  private final ws.b_2<EventRelay> eventRelayProvider;

  public ArticleViewerNativeProcessor_Factory(ArticleViewerNativeMviModule module,
      ws.b_2<EventRelay> eventRelayProvider) {
    this.module = module;
    this.eventRelayProvider = eventRelayProvider;
  }

  public static ArticleViewerNativeProcessor_Factory create(ArticleViewerNativeMviModule module,
      ws.b_2<EventRelay> eventRelayProvider) {
    return new ArticleViewerNativeProcessor_Factory(module, eventRelayProvider);
  }

  public static hs.p_2<ArticleViewerAction> provideProcessor(
      ArticleViewerNativeMviModule module, EventRelay eventRelay) {
    return gs.f_2.e(module.provideVideoPresentationModeIntents(eventRelay));
  }

  @Override
  public hs.p_2<ArticleViewerAction> get() {
    return provideProcessor(module, eventRelayProvider.get());
  }
}
