/*
 * Narrows the video EntityStore from graphProvider to an EntityReader of app.media.Video keyed by
 * String, through VideoServiceModule.provideEntityStoreOutput. The input store must carry exactly
 * the type arguments VideoStoreFactory provides.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.Video;
import com.evtetec.store.EntityReader;
import com.evtetec.store.EntityStore;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

/**
 * Provide videoStore interface
 */
public final class VideoStoreIFactory implements Factory<EntityReader<app.media.Video, String>> {
  private final VideoServiceModule module;

  /**
   * Read only within get, so the full store is requested only when a reader is needed.
   */
  private final Provider<EntityStore<Pair<Video, ContentAuthorization>, app.media.Video, String>> graphProvider;

  public VideoStoreIFactory(VideoServiceModule module,
      Provider<EntityStore<Pair<Video, ContentAuthorization>, app.media.Video, String>> graphProvider) {
    this.module = module;
    this.graphProvider = graphProvider;
  }

  public static VideoStoreIFactory create(VideoServiceModule module,
      Provider<EntityStore<Pair<Video, ContentAuthorization>, app.media.Video, String>> graphProvider) {
    return new VideoStoreIFactory(module, graphProvider);
  }

  public static EntityReader<app.media.Video, String> provide(VideoServiceModule instance,
      EntityStore<Pair<Video, ContentAuthorization>, app.media.Video, String> graph) {
    // Uses provideEntityStoreOutput, not provideEntityStore, which ArticleStoreIFactory calls on
    // its own module. A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideEntityStoreOutput(graph));
  }

  @Override public EntityReader<app.media.Video, String> get() {
    return provide(module, graphProvider.get());
  }
}
