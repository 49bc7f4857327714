/*
 * Exposes the LibraryDependencies article repository as an ArticleRepository, read on every get
 * with no module step.
 */
package com.evtetec.library.torsarex.injection;

import article.model.ArticleRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaybackServiceFactory implements Factory<ArticleRepository> {
  private final LibraryDependencies services;

  public PlaybackServiceFactory(LibraryDependencies services) {
    this.services = services;
  }

  public static PlaybackServiceFactory create(LibraryDependencies services) {
    return new PlaybackServiceFactory(services);
  }

  public static ArticleRepository providePlaybackService(LibraryDependencies services) {
    // A null getArticleRepository result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(services.getArticleRepository());
  }

  @Override
  public ArticleRepository get() {
    // Delegates to the static form, so both paths share one null check.
    return PlaybackServiceFactory.providePlaybackService(services);
  }
}
