/*
 * Yields a PlayerCommandStore from ArticleViewerNativeCommonModule.provideMediaPlayerCommandRelay.
 * It takes no other input and asks the module again on each get().
 */
package com.evtetec.articleviewernative.injection;

import app.player4.PlayerCommandStore;

public final class ArticleViewerNativeApi_Factory implements dagger.internal.Factory<PlayerCommandStore> {
  private final ArticleViewerNativeCommonModule module;

  public ArticleViewerNativeApi_Factory(ArticleViewerNativeCommonModule module) {
    this.module = module;
  }

  public static ArticleViewerNativeApi_Factory create(ArticleViewerNativeCommonModule module) {
    return new ArticleViewerNativeApi_Factory(module);
  }

  public static PlayerCommandStore provideApi(ArticleViewerNativeCommonModule module) {
    // A null from the module is turned into a NullPointerException by checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMediaPlayerCommandRelay());
  }

  @Override
  public PlayerCommandStore get() {
    return provideApi(module);
  }
}
