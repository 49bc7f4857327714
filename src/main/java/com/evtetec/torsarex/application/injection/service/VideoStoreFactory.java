/*
 * Builds the video EntityStore, which takes a raw Video paired with ContentAuthorization and keeps
 * app.media.Video values keyed by String. get resolves the response function, the storage and the
 * registry, and provide forwards them to VideoServiceModule.provideAssociatedEntityStore,
 * rejecting null. VideoStoreIFactory narrows this store to an EntityReader.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.Video;
import com.evtetec.api.unison.raw.VideoResponse;
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry;
import com.evtetec.store.EntityStorage;
import com.evtetec.store.EntityStore;


import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

/**
 * Provide VideoStore
 */
public final class VideoStoreFactory implements Factory<EntityStore<Pair<Video, ContentAuthorization>, app.media.Video, String>> {
  private final VideoServiceModule module;

  /**
   * A function from a String to a Single of VideoResponse. It is handed to the module without
   * being invoked here.
   */
  private final Provider<Function1<String, Single<VideoResponse>>> responseProvider;

  /**
   * Its value type is written in full as app.media.Video because the imported name Video refers to
   * the raw API type.
   */
  private final Provider<EntityStorage<app.media.Video, String>> storeProvider;

  private final Provider<AssociatedEntityStoreRegistry> registryProvider;

  public VideoStoreFactory(VideoServiceModule module,
      Provider<Function1<String, Single<VideoResponse>>> responseProvider,
      Provider<EntityStorage<app.media.Video, String>> storeProvider,
      Provider<AssociatedEntityStoreRegistry> registryProvider) {
    this.module = module;
    this.responseProvider = responseProvider;
    this.storeProvider = storeProvider;
    this.registryProvider = registryProvider;
  }

  public static VideoStoreFactory create(VideoServiceModule module,
      Provider<Function1<String, Single<VideoResponse>>> responseProvider,
      Provider<EntityStorage<app.media.Video, String>> storeProvider,
      Provider<AssociatedEntityStoreRegistry> registryProvider) {
    return new VideoStoreFactory(module, responseProvider, storeProvider, registryProvider);
  }

  public static EntityStore<Pair<Video, ContentAuthorization>, app.media.Video, String> provide(
      VideoServiceModule instance, Function1<String, Single<VideoResponse>> response,
      EntityStorage<app.media.Video, String> storage, AssociatedEntityStoreRegistry registry) {
    // The module takes response, storage and registry in that order. The article store differs:
    // its storage and registry come before its fetcher.
    return Preconditions.checkNotNull(instance.provideAssociatedEntityStore(response, storage, registry));
  }

  @Override public EntityStore<Pair<Video, ContentAuthorization>, app.media.Video, String> get() {
    // Resolves the three providers on every call and keeps no store between calls.
    return provide(module, responseProvider.get(), storeProvider.get(), registryProvider.get());
  }
}
