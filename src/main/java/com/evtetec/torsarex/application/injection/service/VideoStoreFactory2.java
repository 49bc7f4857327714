package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.ItemRepository;
import app.media.Video2;
import com.evtetec.store.EntityStorage;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies entity storage of Video2 keyed by String, built from a single ItemRepository.
 */
public final class VideoStoreFactory2 implements d_2<EntityStorage<Video2, String>> {
    private final VideoServiceModule module;

    private final b_2<ItemRepository> sourceProvider;

    public VideoStoreFactory2(VideoServiceModule module, b_2<ItemRepository> provider) {
        this.module = module;
        this.sourceProvider = provider;
    }

    public static VideoStoreFactory2 create(VideoServiceModule module, b_2<ItemRepository> provider) {
        return new VideoStoreFactory2(module, provider);
    }

    public static EntityStorage<Video2, String> provide(VideoServiceModule videoServiceModule, ItemRepository itemRepository) {
        return f_2.e(videoServiceModule.provideVideoStorage(itemRepository));
    }

    @Override
    public EntityStorage<Video2, String> get() {
        // The ItemRepository is fetched at call time, not at construction, so creating this
        // factory never touches sourceProvider.
        return provide(this.module, this.sourceProvider.get());
    }
}
