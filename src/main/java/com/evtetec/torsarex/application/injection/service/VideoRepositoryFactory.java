package com.evtetec.torsarex.application.injection.service;

import media.VideoContent;
import app.media.VideoSource;

import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.store.EntityReader;

import download.MediaDownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoRepositoryFactory implements Factory<VideoSource> {
    private final VideoServiceModule module;
    private final Provider<EntityReader<VideoContent, String>> storeProvider;
    /**
     * Supplies the MediaDownloadRepository, the module's second argument.
     */
    private final Provider<MediaDownloadRepository> settingsProvider;
    /**
     * Supplies the TorsaRexDtciEntitlementRepository, the type TorsaRexEntitlementRepositoryFactory
     * produces.
     */
    private final Provider<TorsaRexDtciEntitlementRepository> repositoryProvider;

    public VideoRepositoryFactory(VideoServiceModule module, Provider<EntityReader<VideoContent, String>> storeProvider, Provider<MediaDownloadRepository> settingsProvider, Provider<TorsaRexDtciEntitlementRepository> repositoryProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static VideoRepositoryFactory create(VideoServiceModule module, Provider<EntityReader<VideoContent, String>> storeProvider, Provider<MediaDownloadRepository> settingsProvider, Provider<TorsaRexDtciEntitlementRepository> repositoryProvider) {
        return new VideoRepositoryFactory(module, storeProvider, settingsProvider, repositoryProvider);
    }

    public static VideoSource provideVideoRepository(VideoServiceModule module, EntityReader<VideoContent, String> store, MediaDownloadRepository settings, TorsaRexDtciEntitlementRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideVideoRepository(store, settings, repository));
    }

    @Override
    public VideoSource get() {
        // Each call fetches the reader, downloads and entitlements afresh, in that order. The
        // factory caches none of them.
        return provideVideoRepository(module, storeProvider.get(), settingsProvider.get(), repositoryProvider.get());
    }
}
