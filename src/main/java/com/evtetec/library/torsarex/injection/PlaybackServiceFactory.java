package com.evtetec.library.torsarex.injection;

import article.model.ArticleRepository;
import gs.d_2;
import gs.f_2;

public final class PlaybackServiceFactory implements d_2<ArticleRepository> {
  private final LibraryDependencies services;

  public PlaybackServiceFactory(LibraryDependencies services) {
    this.services = services;
  }

  public static PlaybackServiceFactory create(LibraryDependencies services) {
    return new PlaybackServiceFactory(services);
  }

  /**
   * Supplies ArticleRepository straight from LibraryDependencies. The same type is a parameter of
   * LibraryResultFactoryProvider.
   */
  public static ArticleRepository providePlaybackService(LibraryDependencies services) {
    return f_2.e(services.getArticleRepository());
  }

  @Override
  public ArticleRepository get() {
    return PlaybackServiceFactory.providePlaybackService(services);
  }
}
