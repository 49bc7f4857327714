package com.evtetec.torsarex.application.injection.service;

import com.evtetec.store.EntityStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.media.Audio2;

/**
 * Needs only the module; every get() calls module.audioStore() again, because this class keeps no
 * storage instance between calls.
 */
public final class AudioStoreFactory3 implements Factory<EntityStorage<Audio2, String>> {
  private final AudioServiceModule module;

  public AudioStoreFactory3(AudioServiceModule module) {
    this.module = module;
  }

  public static AudioStoreFactory3 create(AudioServiceModule module) {
    return new AudioStoreFactory3(module);
  }

  public static EntityStorage<Audio2, String> provideAudioStore(AudioServiceModule module) {
    return Preconditions.checkNotNull(
        module.audioStore());
  }

  @Override
  public EntityStorage<Audio2, String> get() {
    return provideAudioStore(module);
  }
}
