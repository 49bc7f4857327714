package com.evtetec.articleviewernative.injection;

import app.event.EventBusSource;
import app.event.Resume;

/**
 * Builds the Resume relay through provideScrollStateRelay from the event bus source. The
 * BackPressed relay comes from the same source type, so the element type alone separates them.
 */
public final class ArticleViewerNativeOutputSubjectProvider implements gs.d_2<hs.p_2<Resume>> {
  private final ArticleViewerNativeViewModule module;

  private final ws.b_2<EventBusSource> requestProvider;

  public ArticleViewerNativeOutputSubjectProvider(ArticleViewerNativeViewModule module, ws.b_2<EventBusSource> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static ArticleViewerNativeOutputSubjectProvider create(ArticleViewerNativeViewModule module, ws.b_2<EventBusSource> requestProvider) {
    return new ArticleViewerNativeOutputSubjectProvider(module, requestProvider);
  }

  public static hs.p_2<Resume> provideInstance(ArticleViewerNativeViewModule module,
      EventBusSource request) {
    return gs.f_2.e(module.provideScrollStateRelay(request));
  }

  @Override
  public hs.p_2<Resume> get() {
    return provideInstance(module, requestProvider.get());
  }
}
