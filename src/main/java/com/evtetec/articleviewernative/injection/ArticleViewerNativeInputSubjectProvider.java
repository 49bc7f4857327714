package com.evtetec.articleviewernative.injection;

import app.event.BackPressed;
import app.event.EventBusSource;

/**
 * Builds the BackPressed relay from the event bus source via provideBackPressedRelay.
 * ArticleViewerNativeOutputSubjectProvider takes the same source type but yields the Resume relay,
 * so only the element type separates them.
 */
public final class ArticleViewerNativeInputSubjectProvider implements gs.d_2<hs.p_2<BackPressed>> {
  private final ArticleViewerNativeViewModule module;

  private final ws.b_2<EventBusSource> requestProvider;

  public ArticleViewerNativeInputSubjectProvider(ArticleViewerNativeViewModule module, ws.b_2<EventBusSource> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static ArticleViewerNativeInputSubjectProvider create(ArticleViewerNativeViewModule module, ws.b_2<EventBusSource> requestProvider) {
    return new ArticleViewerNativeInputSubjectProvider(module, requestProvider);
  }

  public static hs.p_2<BackPressed> provideInstance(ArticleViewerNativeViewModule module,
      EventBusSource request) {
    return gs.f_2.e(module.provideBackPressedRelay(request));
  }

  @Override
  public hs.p_2<BackPressed> get() {
    return provideInstance(module, requestProvider.get());
  }
}
