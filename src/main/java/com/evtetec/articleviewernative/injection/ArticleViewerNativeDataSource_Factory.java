/*
 * Wraps ArticleViewerNativeCommonModule.provideMediaPlayerEventRelay so the graph can request a
 * PlayerEventStore.
 */
package com.evtetec.articleviewernative.injection;

import app.player4.PlayerEventStore;

/**
 * Yields a PlayerEventStore from module.provideMediaPlayerEventRelay(). With no inputs and no caching
 * here, each get() asks the module again.
 */
public final class ArticleViewerNativeDataSource_Factory implements dagger.internal.Factory<PlayerEventStore> {
  /**
   * The same module type that the EventRelay and PlayerCommandStore factories read from, and the
   * sole input here.
   */
  private final ArticleViewerNativeCommonModule module;

  public ArticleViewerNativeDataSource_Factory(ArticleViewerNativeCommonModule module) {
    this.module = module;
  }

  public static ArticleViewerNativeDataSource_Factory create(
      ArticleViewerNativeCommonModule module) {
    return new ArticleViewerNativeDataSource_Factory(module);
  }

  public static PlayerEventStore provideDataSource(ArticleViewerNativeCommonModule module) {
    // Any null from the module is reported as a NullPointerException by checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMediaPlayerEventRelay());
  }

  @Override
  public PlayerEventStore get() {
    return provideDataSource(module);
  }
}
