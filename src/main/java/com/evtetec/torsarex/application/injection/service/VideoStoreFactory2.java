/*
 * Supplies an EntityStorage of Video values keyed by String, built by
 * VideoServiceModule.provideLocalCache from an ItemRepository. get reads the repository provider
 * and routes through the static provide on every call, holding no result.
 */
package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.ItemRepository;
import app.media.Video;
import com.evtetec.store.EntityStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoStoreFactory2 implements Factory<EntityStorage<Video, String>> {
    private final VideoServiceModule module;

    /**
     * Supplies the ItemRepository the storage is built from.
     */
    private final Provider<ItemRepository> sourceProvider;

    public VideoStoreFactory2(VideoServiceModule module, Provider<ItemRepository> provider) {
        this.module = module;
        this.sourceProvider = provider;
    }

    public static VideoStoreFactory2 create(VideoServiceModule module, Provider<ItemRepository> provider) {
        return new VideoStoreFactory2(module, provider);
    }

    /**
     * A null return from provideLocalCache throws NullPointerException instead of reaching the
     * caller.
     */
    public static EntityStorage<Video, String> provide(VideoServiceModule videoServiceModule, ItemRepository itemRepository) {
        return Preconditions.checkNotNullFromProvides(videoServiceModule.provideLocalCache(itemRepository));
    }

    @Override
    public EntityStorage<Video, String> get() {
        return provide(this.module, this.sourceProvider.get());
    }
}
