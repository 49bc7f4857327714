/*
 * Supplies a PageSource that PrinoTiaModule.provideTorsaRexPrinoTiaRepository builds from a
 * ComponentFeedApi, an EntityReader of ImageGallery keyed by String and a ContentApi. It throws if
 * the module returns null.
 */
package com.evtetec.torsarex.application.injection.service;

import app.content.ContentApi;

import browse.loader.PageSource;

import com.evtetec.model.core.ImageGallery;
import com.evtetec.store.EntityReader;

import feedapi.ComponentFeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PlaybackItemFactory implements Factory<PageSource> {
    public static PageSource providePlaybackItem(PrinoTiaModule module, ComponentFeedApi feedSource, EntityReader<ImageGallery, String> store, ContentApi contentApi) {
        return Preconditions.checkNotNullFromProvides(module.provideTorsaRexPrinoTiaRepository(feedSource, store, contentApi));
    }
}
