/*
 * Supplies the ImageFileDatabase by handing the Android Application and a CypherProvider to
 * ImageStoreModule.provideImageFileDatabase. get reads both providers and calls the static
 * provide, which throws NullPointerException on a null module result. Nothing is cached here, so
 * every get reaches the module.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import app.photo.persistence.CypherProvider;
import com.evtetec.store.image.ImageFileDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageFileDatabaseFactory implements Factory<ImageFileDatabase> {
    private final ImageStoreModule module;

    /**
     * Supplies the Application passed first to the module.
     */
    private final Provider<Application> applicationProvider;

    /**
     * This field holds the CypherProvider provider.
     */
    private final Provider<CypherProvider> cypherProviderProvider;

    public ImageFileDatabaseFactory(ImageStoreModule imageStoreModule, Provider<Application> provider, Provider<CypherProvider> provider2) {
        this.module = imageStoreModule;
        this.applicationProvider = provider;
        this.cypherProviderProvider = provider2;
    }

    public static ImageFileDatabaseFactory create(ImageStoreModule imageStoreModule, Provider<Application> provider, Provider<CypherProvider> provider2) {
        return new ImageFileDatabaseFactory(imageStoreModule, provider, provider2);
    }

    public static ImageFileDatabase provide(ImageStoreModule imageStoreModule, Application application, CypherProvider cypherProvider) {
        return Preconditions.checkNotNullFromProvides(imageStoreModule.provideImageFileDatabase(application, cypherProvider));
    }

    @Override
    public ImageFileDatabase get() {
        // Java evaluates the arguments left to right, so the Application provider is read before
        // the CypherProvider provider.
        return provide(this.module, this.applicationProvider.get(), this.cypherProviderProvider.get());
    }
}
