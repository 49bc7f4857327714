/*
 * Supplies a StaleDataPurge by passing the Application and the LocalImageFileRepository to
 * StaleDataPurgeServiceModule.provideOrphanedDataPurgeImageFile. A null result is rejected with a
 * NullPointerException.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.persistence.core.work.StaleDataPurge;

import com.evtetec.store.image.LocalImageFileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ImageStaleDataPurgeFactory implements Factory<StaleDataPurge> {
    public static StaleDataPurge provideStaleDataPurge(StaleDataPurgeServiceModule module, Application application, LocalImageFileRepository imageStore) {
        return Preconditions.checkNotNullFromProvides(module.provideOrphanedDataPurgeImageFile(application, imageStore));
    }
}
