package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import app.bucket.Bucketer;

import com.evtetec.drm.FileEncryptor;
import com.evtetec.store.image.ImageFileStore;
import com.evtetec.store.image.LocalImageFileRepository;
import com.evtetec.store.image.RemoteImageFileRepository;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Assembles the ImageFileStore from local and remote repositories, the application, a
 * FileEncryptor, a Bucketer and a path. Several field names differ from what they carry, so the
 * constructor order is what binds them.
 */
public final class ImageFileStoreFactory implements d_2<ImageFileStore> {
    private final ImageStoreModule module;
    private final b_2<LocalImageFileRepository> imageStoreProvider;
    /**
     * Supplies the RemoteImageFileRepository.
     */
    private final b_2<RemoteImageFileRepository> imageSettingsProvider;
    private final b_2<Application> applicationProvider;
    /**
     * Supplies the FileEncryptor.
     */
    private final b_2<FileEncryptor> drmProvider;
    /**
     * Supplies the Bucketer.
     */
    private final b_2<Bucketer> clockProvider;
    /**
     * Supplies the path String, the last module argument.
     */
    private final b_2<String> pathProvider;

    public ImageFileStoreFactory(ImageStoreModule module, b_2<LocalImageFileRepository> imageStoreProvider, b_2<RemoteImageFileRepository> imageSettingsProvider, b_2<Application> applicationProvider, b_2<FileEncryptor> drmProvider, b_2<Bucketer> clockProvider, b_2<String> pathProvider) {
        this.module = module;
        this.imageStoreProvider = imageStoreProvider;
        this.imageSettingsProvider = imageSettingsProvider;
        this.applicationProvider = applicationProvider;
        this.drmProvider = drmProvider;
        this.clockProvider = clockProvider;
        this.pathProvider = pathProvider;
    }

    public static ImageFileStoreFactory create(ImageStoreModule module, b_2<LocalImageFileRepository> imageStoreProvider, b_2<RemoteImageFileRepository> imageSettingsProvider, b_2<Application> applicationProvider, b_2<FileEncryptor> drmProvider, b_2<Bucketer> clockProvider, b_2<String> pathProvider) {
        return new ImageFileStoreFactory(module, imageStoreProvider, imageSettingsProvider, applicationProvider, drmProvider, clockProvider, pathProvider);
    }

    public static ImageFileStore provideImageFileStore(ImageStoreModule module, LocalImageFileRepository localRepository, RemoteImageFileRepository remoteRepository, Application application, FileEncryptor encryptor, Bucketer bucketer, String path) {
        return f_2.e(module.provideImageFileStore(localRepository, remoteRepository, application, encryptor, bucketer, path));
    }

    @Override
    public ImageFileStore get() {
        // All seven sources are fetched on every call, in parameter order. Their types all differ,
        // so a swap fails to compile.
        return provideImageFileStore(module, imageStoreProvider.get(), imageSettingsProvider.get(), applicationProvider.get(), drmProvider.get(), clockProvider.get(), pathProvider.get());
    }
}
