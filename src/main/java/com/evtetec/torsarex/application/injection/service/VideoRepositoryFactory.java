/*
 * Builds the VideoSource through VideoServiceModule.provideVideoRepository from an EntityReader of
 * Video keyed by String, a DownloadRepository and a TorsaRexDtciEntitlementRepository. get() reads
 * the three providers left to right on each call and passes the values to the static
 * provideVideoRepository, which rejects a null result.
 */
package com.evtetec.torsarex.application.injection.service;

import app.media.Video;
import app.media.VideoSource;

import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.store.EntityReader;

import download.DownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoRepositoryFactory implements Factory<VideoSource> {
    private final VideoServiceModule module;
    /**
     * Supplies the EntityReader of Video keyed by String, which the module receives first.
     */
    private final Provider<EntityReader<Video, String>> storeProvider;
    /**
     * Supplies download.DownloadRepository, a different type from the
     * article.model.DownloadRepository that the stale-data purge factories take.
     */
    private final Provider<DownloadRepository> settingsProvider;
    /**
     * Supplies the TorsaRexDtciEntitlementRepository, the type TorsaRexEntitlementRepositoryFactory
     * produces.
     */
    private final Provider<TorsaRexDtciEntitlementRepository> repositoryProvider;

    public VideoRepositoryFactory(VideoServiceModule module, Provider<EntityReader<Video, String>> storeProvider, Provider<DownloadRepository> settingsProvider, Provider<TorsaRexDtciEntitlementRepository> repositoryProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static VideoRepositoryFactory create(VideoServiceModule module, Provider<EntityReader<Video, String>> storeProvider, Provider<DownloadRepository> settingsProvider, Provider<TorsaRexDtciEntitlementRepository> repositoryProvider) {
        return new VideoRepositoryFactory(module, storeProvider, settingsProvider, repositoryProvider);
    }

    public static VideoSource provideVideoRepository(VideoServiceModule module, EntityReader<Video, String> store, DownloadRepository settings, TorsaRexDtciEntitlementRepository repository) {
        // A null VideoSource from the module makes Preconditions.checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideVideoRepository(store, settings, repository));
    }

    @Override
    public VideoSource get() {
        return provideVideoRepository(module, storeProvider.get(), settingsProvider.get(), repositoryProvider.get());
    }
}
