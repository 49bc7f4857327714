package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.GalleryContent;
import com.evtetec.api.unison.raw.GalleryResponse;
import com.evtetec.torsarex.repository.AssociatedItem;

import kotlin.jvm.functions.Function1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

/**
 * A factory that provides the data mapper for image gallery content.
 */
public final class GalleryResponseMapperFactory implements Factory<Function1<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>>> {

    private final ImageGalleryServiceModule module;

    public GalleryResponseMapperFactory(ImageGalleryServiceModule module) {
        this.module = module;
    }

    /**
     * The mapper takes no injected inputs; each call asks the module for it again.
     */
    @Override
    public Function1<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>> get() {
        return provideGalleryResponseMapper(module);
    }

    public static GalleryResponseMapperFactory create(ImageGalleryServiceModule module) {
        return new GalleryResponseMapperFactory(module);
    }

    /**
     * Typed as a function from GalleryResponse to an AssociatedItem holding a GalleryContent and
     * ContentAuthorization pair; the module's result passes through Preconditions.checkNotNullFromProvides first.
     */
    public static Function1<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>> provideGalleryResponseMapper(ImageGalleryServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAssociatedEntityResponseFactoryFunction());
    }
}
