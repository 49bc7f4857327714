/*
 * Exposes ArticleViewerNativeCommonModule.provideEventRelay as a Factory for EventRelay.
 */
package com.evtetec.articleviewernative.injection;

import app.events.EventRelay;

/**
 * Yields an EventRelay from module.provideEventRelay() with no inputs. Each get() asks the
 * module again.
 */
public final class ArticleViewerNativeAnalytics_Factory implements dagger.internal.Factory<EventRelay> {
  private final ArticleViewerNativeCommonModule module;

  public ArticleViewerNativeAnalytics_Factory(ArticleViewerNativeCommonModule module) {
    this.module = module;
  }

  public static ArticleViewerNativeAnalytics_Factory create(ArticleViewerNativeCommonModule module) {
    return new ArticleViewerNativeAnalytics_Factory(module);
  }

  /**
   * Static form for callers holding the module. A null relay from the module surfaces as a
   * NullPointerException from checkNotNullFromProvides instead of being returned.
   */
  public static EventRelay provideAnalytics(ArticleViewerNativeCommonModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEventRelay());
  }

  @Override
  public EventRelay get() {
    return provideAnalytics(module);
  }
}
