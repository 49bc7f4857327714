package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.persistence.core.work.StaleDataPurge;

import com.evtetec.store.image.LocalImageFileRepository;

import gs.d_2;
import gs.f_2;

public final class ImageStaleDataPurgeFactory implements d_2<StaleDataPurge> {
    /**
     * Builds the image-file purge from the local image repository. The class holds no fields, so
     * the caller passes every input.
     */
    public static StaleDataPurge provideStaleDataPurge(StaleDataPurgeServiceModule module, Application application, LocalImageFileRepository imageStore) {
        return f_2.e(module.provideOrphanedDataPurgeImageFile(application, imageStore));
    }
}
