package com.evtetec.torsarex.application.injection.service;

import com.evtetec.store.EntityStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


/**
 * Needs only the module; every get() calls module.provideLocalCache() again, because this class keeps no
 * storage instance between calls.
 */
public final class AudioStoreFactory3 implements Factory<EntityStorage<app.media.Audio, String>> {
  private final AudioServiceModule module;

  public AudioStoreFactory3(AudioServiceModule module) {
    this.module = module;
  }

  public static AudioStoreFactory3 create(AudioServiceModule module) {
    return new AudioStoreFactory3(module);
  }

  public static EntityStorage<app.media.Audio, String> provideAudioStore(AudioServiceModule module) {
    return Preconditions.checkNotNull(
        module.provideLocalCache());
  }

  @Override
  public EntityStorage<app.media.Audio, String> get() {
    return provideAudioStore(module);
  }
}
