package com.evtetec.torsarex.application.injection.service;

import com.evtetec.bookmark.repository.RemoteBookmarkRepository;
import com.evtetec.bookmark.repository.InMemoryBookmarkRepository;
import com.evtetec.bookmark.repository.ObservableBookmarkRepository;

import gs.d_2;
import gs.f_2;

import mapper.BookmarkMapper;

import ws.b_2;

/**
 * Supplies ObservableBookmarkRepository from BookmarkModule. Nothing is cached here, so every
 * get() calls the module again.
 */
public final class BookmarkRepositoryFactory2 implements d_2<ObservableBookmarkRepository> {
  private final BookmarkModule module;

  private final b_2<InMemoryBookmarkRepository> localStoreProvider;

  private final b_2<RemoteBookmarkRepository> remoteRepositoryProvider;

  private final b_2<BookmarkMapper> sessionProvider;

  public BookmarkRepositoryFactory2(BookmarkModule module,
      b_2<InMemoryBookmarkRepository> localStoreProvider,
      b_2<RemoteBookmarkRepository> remoteRepositoryProvider,
      b_2<BookmarkMapper> sessionProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static BookmarkRepositoryFactory2 create(BookmarkModule module,
      b_2<InMemoryBookmarkRepository> localStoreProvider,
      b_2<RemoteBookmarkRepository> remoteRepositoryProvider,
      b_2<BookmarkMapper> sessionProvider) {
    return new BookmarkRepositoryFactory2(module, localStoreProvider, remoteRepositoryProvider,
        sessionProvider);
  }

  /**
   * Takes ready instances, so a caller holding its own local store, remote repository and mapper
   * can skip the providers. The result passes through f_2.e before it is returned.
   */
  public static ObservableBookmarkRepository provideBookmarkRepository(BookmarkModule instance,
      InMemoryBookmarkRepository localStore, RemoteBookmarkRepository remoteRepository,
      BookmarkMapper session) {
    return f_2.e(instance.provideSyncingBookmarkRepository(localStore, remoteRepository, session));
  }

  @Override
  public ObservableBookmarkRepository get() {
    // Java evaluates arguments left to right, so the local store is resolved before the remote
    // repository and the mapper.
    return provideBookmarkRepository(module, localStoreProvider.get(), remoteRepositoryProvider.get(), sessionProvider.get());
  }
}
