/*
 * Supplies a VideoPlayerConfiguration by calling ArticleConfigProvider.provideArticleConfig on
 * each get(), through the static provideArticleModule, which throws NullPointerException on a null
 * result.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.player.config2.VideoPlayerConfiguration;

import dagger.internal.Factory;

public final class ArticleModuleFactory implements Factory<VideoPlayerConfiguration> {
  /**
   * The module here is an ArticleConfigProvider, and it is the factory's only input.
   */
  private final ArticleConfigProvider module;

  public ArticleModuleFactory(ArticleConfigProvider module) {
    this.module = module;
  }

  public static ArticleModuleFactory create(ArticleConfigProvider module) {
    return new ArticleModuleFactory(module);
  }

  public static VideoPlayerConfiguration provideArticleModule(ArticleConfigProvider instance) {
    return checkNotNullFromProvides(instance.provideArticleConfig());
  }

  @Override
  public VideoPlayerConfiguration get() {
    return provideArticleModule(module);
  }
}
