/*
 * Builds a BookmarkRepository by handing an ObservableBookmarkRepository, taken from
 * sourceProvider, to the module's provideBookmarkRepository. The source is resolved only when
 * get() runs, not when the factory is built. Each get() asks the provider and the module again,
 * because this class keeps no repository between calls.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.bookmark.repository.BookmarkRepository;
import com.evtetec.bookmark.repository.ObservableBookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarkRepositoryFactory implements Factory<BookmarkRepository> {
  private final BookmarkModule module;

  private final Provider<ObservableBookmarkRepository> sourceProvider;

  public BookmarkRepositoryFactory(
      BookmarkModule module, Provider<ObservableBookmarkRepository> sourceProvider) {
    this.module = module;

    this.sourceProvider = sourceProvider;
  }

  public static BookmarkRepositoryFactory create(
      BookmarkModule module, Provider<ObservableBookmarkRepository> sourceProvider) {
    return new BookmarkRepositoryFactory(module, sourceProvider);
  }

  /**
   * Can be called with a source that is already resolved, without a factory instance. A null from
   * the module throws NullPointerException here instead of being injected.
   */
  public static BookmarkRepository provideBookmarkRepository(
      BookmarkModule module, ObservableBookmarkRepository source) {
    return Preconditions.checkNotNull(
        module.provideBookmarkRepository(source));
  }

  @Override
  public BookmarkRepository get() {
    return provideBookmarkRepository(module, sourceProvider.get());
  }
}
