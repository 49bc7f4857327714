package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.GalleryContent;
import com.evtetec.model.core.ImageGallery;
import com.evtetec.store.EntityReader;
import com.evtetec.store.EntityStore;

import gs.d_2;
import gs.f_2;

import kotlin.Pair;

/**
 * A factory that provides the image gallery reader.
 */
public final class GalleryStoreFactory implements d_2<EntityReader<ImageGallery, String>> {
    /**
     * The store is passed straight to the module, so callers must supply it; the reader the module
     * returns passes through f_2.e.
     */
    public static EntityReader<ImageGallery, String> provideGalleryStore(ImageGalleryServiceModule instance,
                                                                       EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String> store) {
        return f_2.e(instance.provideGalleryStore(store));
    }
}
