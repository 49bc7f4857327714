package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.Video;
import com.evtetec.store.EntityReader;
import com.evtetec.store.EntityStore;

import app.media.Video2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

/**
 * Provide videoStore interface
 */
public final class VideoStoreIFactory implements Factory<EntityReader<Video2, String>> {
  private final VideoServiceModule module;

  /**
   * Requires the exact store type VideoStoreFactory produces. Altering its type arguments on
   * either side breaks the binding.
   */
  private final Provider<EntityStore<Pair<Video, ContentAuthorization>, Video2, String>> graphProvider;

  public VideoStoreIFactory(VideoServiceModule module,
      Provider<EntityStore<Pair<Video, ContentAuthorization>, Video2, String>> graphProvider) {
    this.module = module;
    this.graphProvider = graphProvider;
  }

  public static VideoStoreIFactory create(VideoServiceModule module,
      Provider<EntityStore<Pair<Video, ContentAuthorization>, Video2, String>> graphProvider) {
    return new VideoStoreIFactory(module, graphProvider);
  }

  /**
   * Narrows the video store to an EntityReader of Video2 keyed by String via
   * provideEntityStoreOutput. A null result is rejected.
   */
  public static EntityReader<Video2, String> provide(VideoServiceModule instance,
      EntityStore<Pair<Video, ContentAuthorization>, Video2, String> graph) {
    return Preconditions.checkNotNull(instance.provideEntityStoreOutput(graph));
  }

  @Override public EntityReader<Video2, String> get() {
    return provide(module, graphProvider.get());
  }
}
