package com.evtetec.torsarex.application.injection.service;

import bookmark.BookmarkMapper;

import com.evtetec.bookmark.repository.InMemoryBookmarkRepository;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * A factory that creates the in-memory bookmark repository.
 */
public final class LocalBookmarkRepositoryFactory implements d_2<InMemoryBookmarkRepository> {
    private final BookmarkModule module;
    private final b_2<BookmarkMapper> sourceProvider;

    public LocalBookmarkRepositoryFactory(BookmarkModule module, b_2<BookmarkMapper> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    /**
     * The mapper is taken from sourceProvider at each call, so constructing the factory never
     * touches the provider.
     */
    @Override
    public InMemoryBookmarkRepository get() {
        return provideLocalBookmarkRepository(module, sourceProvider.get());
    }

    public static LocalBookmarkRepositoryFactory create(BookmarkModule module, b_2<BookmarkMapper> sourceProvider) {
        return new LocalBookmarkRepositoryFactory(module, sourceProvider);
    }

    /**
     * Callable without a factory instance; whatever the module builds from the mapper passes
     * through f_2.e before it is returned.
     */
    public static InMemoryBookmarkRepository provideLocalBookmarkRepository(BookmarkModule instance,
                                                                            BookmarkMapper source) {
        return f_2.e(instance.provideInMemoryBookmarkRepository(source));
    }
}
