/*
 * Supplies the InMemoryBookmarkRepository that BookmarkModule builds from a BookmarkMapper,
 * resolving the mapper on each get() and delegating to the static provideLocalBookmarkRepository.
 */
package com.evtetec.torsarex.application.injection.service;

import bookmark.BookmarkMapper;

import com.evtetec.bookmark.repository.InMemoryBookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory that creates the in-memory bookmark repository.
 */
public final class LocalBookmarkRepositoryFactory implements Factory<InMemoryBookmarkRepository> {
    private final BookmarkModule module;
    /**
     * Queried only inside get(), so constructing the factory does not resolve the mapper.
     */
    private final Provider<BookmarkMapper> sourceProvider;

    public LocalBookmarkRepositoryFactory(BookmarkModule module, Provider<BookmarkMapper> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public InMemoryBookmarkRepository get() {
        // This factory keeps no repository, so whether two calls share one depends on what the
        // module returns; the mapper is resolved again each time.
        return provideLocalBookmarkRepository(module, sourceProvider.get());
    }

    public static LocalBookmarkRepositoryFactory create(BookmarkModule module, Provider<BookmarkMapper> sourceProvider) {
        // Stores both arguments without resolving the mapper.
        return new LocalBookmarkRepositoryFactory(module, sourceProvider);
    }

    /**
     * Callable without a factory instance; whatever the module builds from the mapper passes
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static InMemoryBookmarkRepository provideLocalBookmarkRepository(BookmarkModule instance,
                                                                            BookmarkMapper source) {
        return Preconditions.checkNotNullFromProvides(instance.provideInMemoryBookmarkRepository(source));
    }
}
