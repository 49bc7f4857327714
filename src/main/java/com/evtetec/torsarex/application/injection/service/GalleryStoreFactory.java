package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.GalleryContent;
import com.evtetec.model.core.ImageGallery;
import com.evtetec.store.EntityReader;
import com.evtetec.store.EntityStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

/**
 * A factory that provides the image gallery reader.
 */
public abstract class GalleryStoreFactory implements Factory<EntityReader<ImageGallery, String>> {
    /**
     * The store is passed straight to the module, so callers must supply it; the reader the module
     * returns passes through Preconditions.checkNotNullFromProvides.
     */
    public static EntityReader<ImageGallery, String> provideGalleryStore(ImageGalleryServiceModule instance,
                                                                       EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String> store) {
        return Preconditions.checkNotNullFromProvides(instance.provideEntityReader(store));
    }
}
