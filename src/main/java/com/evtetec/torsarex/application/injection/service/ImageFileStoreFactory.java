/*
 * Assembles the ImageFileStore from six inputs: local and remote image file repositories, the
 * Application, a FileEncryptor, a Bucketer and a String path. get() reads all six providers in
 * constructor order and hands the values to the static provideImageFileStore. That method calls
 * ImageStoreModule.provideImageFileStore and rejects a null result.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import app.bucket.Bucketer;

import com.evtetec.drm.FileEncryptor;
import com.evtetec.store.image.ImageFileStore;
import com.evtetec.store.image.LocalImageFileRepository;
import com.evtetec.store.image.RemoteImageFileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageFileStoreFactory implements Factory<ImageFileStore> {
    private final ImageStoreModule module;
    private final Provider<LocalImageFileRepository> imageStoreProvider;
    /**
     * Supplies the RemoteImageFileRepository, the module's second argument.
     */
    private final Provider<RemoteImageFileRepository> imageSettingsProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<FileEncryptor> drmProvider;
    /**
     * Supplies the Bucketer passed to the module as its fifth argument.
     */
    private final Provider<Bucketer> clockProvider;
    /**
     * Supplies the String passed as the last argument, path. The type is a plain String, so which
     * String arrives is decided by whoever passes this Provider to the constructor or create.
     */
    private final Provider<String> pathProvider;

    public ImageFileStoreFactory(ImageStoreModule module, Provider<LocalImageFileRepository> imageStoreProvider, Provider<RemoteImageFileRepository> imageSettingsProvider, Provider<Application> applicationProvider, Provider<FileEncryptor> drmProvider, Provider<Bucketer> clockProvider, Provider<String> pathProvider) {
        this.module = module;
        this.imageStoreProvider = imageStoreProvider;
        this.imageSettingsProvider = imageSettingsProvider;
        this.applicationProvider = applicationProvider;
        this.drmProvider = drmProvider;
        this.clockProvider = clockProvider;
        this.pathProvider = pathProvider;
    }

    public static ImageFileStoreFactory create(ImageStoreModule module, Provider<LocalImageFileRepository> imageStoreProvider, Provider<RemoteImageFileRepository> imageSettingsProvider, Provider<Application> applicationProvider, Provider<FileEncryptor> drmProvider, Provider<Bucketer> clockProvider, Provider<String> pathProvider) {
        return new ImageFileStoreFactory(module, imageStoreProvider, imageSettingsProvider, applicationProvider, drmProvider, clockProvider, pathProvider);
    }

    public static ImageFileStore provideImageFileStore(ImageStoreModule module, LocalImageFileRepository localRepository, RemoteImageFileRepository remoteRepository, Application application, FileEncryptor encryptor, Bucketer bucketer, String path) {
        return Preconditions.checkNotNullFromProvides(module.provideImageFileStore(localRepository, remoteRepository, application, encryptor, bucketer, path));
    }

    @Override
    public ImageFileStore get() {
        // Providers are read left to right, so if an earlier provider throws, the later ones are
        // never read.
        return provideImageFileStore(module, imageStoreProvider.get(), imageSettingsProvider.get(), applicationProvider.get(), drmProvider.get(), clockProvider.get(), pathProvider.get());
    }
}
