/*
 * Assembles an ObservableBookmarkRepository from an in-memory store, a remote repository and a
 * BookmarkMapper, by way of BookmarkModule.provideSyncingBookmarkRepository. The three providers
 * are held until get(), which resolves them and hands the values to the static
 * provideBookmarkRepository. Nothing is cached, so each get() builds through the module again.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.bookmark.repository.RemoteBookmarkRepository;
import com.evtetec.bookmark.repository.InMemoryBookmarkRepository;
import com.evtetec.bookmark.repository.ObservableBookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import bookmark.BookmarkMapper;

import javax.inject.Provider;

public final class BookmarkRepositoryFactory2 implements Factory<ObservableBookmarkRepository> {
  private final BookmarkModule module;

  private final Provider<InMemoryBookmarkRepository> localStoreProvider;

  private final Provider<RemoteBookmarkRepository> remoteRepositoryProvider;

  /**
   * Supplies the BookmarkMapper, which goes to the module as the third argument, after the local
   * and remote repositories.
   */
  private final Provider<BookmarkMapper> sessionProvider;

  public BookmarkRepositoryFactory2(BookmarkModule module,
      Provider<InMemoryBookmarkRepository> localStoreProvider,
      Provider<RemoteBookmarkRepository> remoteRepositoryProvider,
      Provider<BookmarkMapper> sessionProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static BookmarkRepositoryFactory2 create(BookmarkModule module,
      Provider<InMemoryBookmarkRepository> localStoreProvider,
      Provider<RemoteBookmarkRepository> remoteRepositoryProvider,
      Provider<BookmarkMapper> sessionProvider) {
    // Only wraps the arguments; no provider is called until get().
    return new BookmarkRepositoryFactory2(module, localStoreProvider, remoteRepositoryProvider,
        sessionProvider);
  }

  /**
   * Takes ready instances, so a caller holding its own local store, remote repository and mapper
   * can skip the providers. The result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ObservableBookmarkRepository provideBookmarkRepository(BookmarkModule instance,
      InMemoryBookmarkRepository localStore, RemoteBookmarkRepository remoteRepository,
      BookmarkMapper session) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncingBookmarkRepository(localStore, remoteRepository, session));
  }

  @Override
  public ObservableBookmarkRepository get() {
    // Java evaluates arguments left to right, so the local store is resolved first, then the
    // remote repository, then the mapper; the order must match provideBookmarkRepository's
    // parameters.
    return provideBookmarkRepository(module, localStoreProvider.get(), remoteRepositoryProvider.get(), sessionProvider.get());
  }
}
