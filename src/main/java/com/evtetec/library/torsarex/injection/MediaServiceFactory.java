/*
 * Exposes the LibraryDependencies article download service as an article.model.DownloadRepository,
 * read again on each get with no module step.
 */
package com.evtetec.library.torsarex.injection;

import article.model.DownloadRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaServiceFactory implements Factory<DownloadRepository> {
  private final LibraryDependencies services;

  public MediaServiceFactory(LibraryDependencies services) {
    this.services = services;
  }

  public static MediaServiceFactory create(LibraryDependencies services) {
    return new MediaServiceFactory(services);
  }

  public static DownloadRepository provideMediaService(LibraryDependencies services) {
    // A null getArticleDownloadService result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(services.getArticleDownloadService());
  }

  @Override
  public DownloadRepository get() {
    // Follows the same path as the static form.
    return MediaServiceFactory.provideMediaService(services);
  }
}
