/*
 * Creates the audio EntityStore typed on the raw API Audio, app.media.Audio and a String key.
 * get() pulls the fetch function, the local EntityStorage and the AssociatedEntityStoreRegistry
 * from their providers, in that order. It passes them to AudioServiceModule.provideAudioStore
 * through the static provideAudioStore, which rejects a null result.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.Audio;
import com.evtetec.api.unison.raw.AudioResponse;
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry;
import com.evtetec.store.EntityStorage;
import com.evtetec.store.EntityStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;
import io.reactivex.Single;
import javax.inject.Provider;

/**
 * Assembles the audio EntityStore from three inputs: a source keyed by String, local storage of
 * app.media.Audio keyed by String, and the associated-store registry.
 */
public final class AudioStoreFactory implements Factory<EntityStore<Audio, app.media.Audio, String>> {
  private final AudioServiceModule module;

  /**
   * Supplies a Function1 that turns a String into a Single of AudioResponse. The function is
   * passed unchanged into the module.
   */
  private final Provider<Function1<String, Single<AudioResponse>>> audioSourceProvider;

  private final Provider<EntityStorage<app.media.Audio, String>> entityStoreProvider;

  private final Provider<AssociatedEntityStoreRegistry> registryProvider;

  public AudioStoreFactory(
      AudioServiceModule module,
      Provider<Function1<String, Single<AudioResponse>>> audioSourceProvider,
      Provider<EntityStorage<app.media.Audio, String>> entityStoreProvider,
      Provider<AssociatedEntityStoreRegistry> registryProvider) {
    this.module = module;
    this.audioSourceProvider = audioSourceProvider;
    this.entityStoreProvider = entityStoreProvider;
    this.registryProvider = registryProvider;
  }

  @Override
  public EntityStore<Audio, app.media.Audio, String> get() {
    // Two Audio types meet in this class. The simple name Audio means the imported
    // com.evtetec.api.unison.raw.Audio, so the fully qualified app.media.Audio must stay wherever
    // the local type is meant.
    return provideAudioStore(module, audioSourceProvider.get(), entityStoreProvider.get(), registryProvider.get());
  }

  public static AudioStoreFactory create(
      AudioServiceModule module,
      Provider<Function1<String, Single<AudioResponse>>> audioSourceProvider,
      Provider<EntityStorage<app.media.Audio, String>> entityStoreProvider,
      Provider<AssociatedEntityStoreRegistry> registryProvider) {
    return new AudioStoreFactory(module, audioSourceProvider, entityStoreProvider, registryProvider);
  }

  public static EntityStore<Audio, app.media.Audio, String> provideAudioStore(
      AudioServiceModule instance, Function1<String, Single<AudioResponse>> audioSource,
      EntityStorage<app.media.Audio, String> entityStore,
      AssociatedEntityStoreRegistry registry) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
    // null; otherwise the store is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioStore(audioSource, entityStore, registry));
  }
}
