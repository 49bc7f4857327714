package com.evtetec.torsarex.application.injection.service;

import media.VideoContent;
import app.media.VideoSource;

import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.store.EntityReader;

import download.MediaDownloadRepository;

import gs.d_2;
import gs.f_2;

import ws.b_2;

public final class VideoRepositoryFactory implements d_2<VideoSource> {
    private final VideoServiceModule module;
    private final b_2<EntityReader<VideoContent, String>> storeProvider;
    /**
     * Supplies the MediaDownloadRepository, the module's second argument.
     */
    private final b_2<MediaDownloadRepository> settingsProvider;
    /**
     * Supplies the TorsaRexDtciEntitlementRepository, the type TorsaRexEntitlementRepositoryFactory
     * produces.
     */
    private final b_2<TorsaRexDtciEntitlementRepository> repositoryProvider;

    public VideoRepositoryFactory(VideoServiceModule module, b_2<EntityReader<VideoContent, String>> storeProvider, b_2<MediaDownloadRepository> settingsProvider, b_2<TorsaRexDtciEntitlementRepository> repositoryProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static VideoRepositoryFactory create(VideoServiceModule module, b_2<EntityReader<VideoContent, String>> storeProvider, b_2<MediaDownloadRepository> settingsProvider, b_2<TorsaRexDtciEntitlementRepository> repositoryProvider) {
        return new VideoRepositoryFactory(module, storeProvider, settingsProvider, repositoryProvider);
    }

    public static VideoSource provideVideoRepository(VideoServiceModule module, EntityReader<VideoContent, String> store, MediaDownloadRepository settings, TorsaRexDtciEntitlementRepository repository) {
        return f_2.e(module.provideVideoRepository(store, settings, repository));
    }

    @Override
    public VideoSource get() {
        // Each call fetches the reader, downloads and entitlements afresh, in that order. The
        // factory caches none of them.
        return provideVideoRepository(module, storeProvider.get(), settingsProvider.get(), repositoryProvider.get());
    }
}
