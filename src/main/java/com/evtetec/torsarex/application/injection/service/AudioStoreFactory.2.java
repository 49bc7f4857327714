package com.evtetec.torsarex.application.injection.service;

import app.media.Audio2;
import com.evtetec.api.unison.raw.Audio;
import com.evtetec.api.unison.raw.AudioResponse;
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry;
import com.evtetec.store.EntityStorage;
import com.evtetec.store.EntityStore;
import gs.d_2;
import gs.f_2;
import app.functions.l_2;
import hs.w_2;
import ws.b_2;

/**
 * Assembles the audio EntityStore from three inputs: a source keyed by String, local storage of
 * Audio2 keyed by String, and the associated-store registry.
 */
public final class AudioStoreFactory implements d_2<EntityStore<Audio, Audio2, String>> {
  private final AudioServiceModule module;

  /**
   * Matches the type AudioSourceFactory produces, so that factory can feed this one.
   */
  private final b_2<l_2<String, w_2<AudioResponse>>> audioSourceProvider;

  private final b_2<EntityStorage<Audio2, String>> entityStoreProvider;

  private final b_2<AssociatedEntityStoreRegistry> registryProvider;

  public AudioStoreFactory(
      AudioServiceModule module,
      b_2<l_2<String, w_2<AudioResponse>>> audioSourceProvider,
      b_2<EntityStorage<Audio2, String>> entityStoreProvider,
      b_2<AssociatedEntityStoreRegistry> registryProvider) {
    this.module = module;
    this.audioSourceProvider = audioSourceProvider;
    this.entityStoreProvider = entityStoreProvider;
    this.registryProvider = registryProvider;
  }

  @Override
  public EntityStore<Audio, Audio2, String> get() {
    // Providers are read in argument order: source, storage, then registry. Each call reads all
    // three again.
    return provideAudioStore(module, audioSourceProvider.get(), entityStoreProvider.get(), registryProvider.get());
  }

  public static AudioStoreFactory create(
      AudioServiceModule module,
      b_2<l_2<String, w_2<AudioResponse>>> audioSourceProvider,
      b_2<EntityStorage<Audio2, String>> entityStoreProvider,
      b_2<AssociatedEntityStoreRegistry> registryProvider) {
    return new AudioStoreFactory(module, audioSourceProvider, entityStoreProvider, registryProvider);
  }

  public static EntityStore<Audio, Audio2, String> provideAudioStore(
      AudioServiceModule instance, l_2<String, w_2<AudioResponse>> audioSource,
      EntityStorage<Audio2, String> entityStore,
      AssociatedEntityStoreRegistry registry) {
    return f_2.e(instance.provideAudioStore(audioSource, entityStore, registry));
  }
}
