/*
 * Produces the AudioSource by handing an EntityReader of Audio, keyed by String, to
 * AudioServiceModule.provideAudioSource. get() reads the reader from its provider each time and
 * routes it through the static method.
 */
package com.evtetec.torsarex.application.injection.service;

import app.media.Audio;
import app.media.AudioSource;

import com.evtetec.store.EntityReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioRepositoryFactory implements Factory<AudioSource> {
    private final AudioServiceModule module;
    private final Provider<EntityReader<Audio, String>> storeProvider;

    public AudioRepositoryFactory(AudioServiceModule module, Provider<EntityReader<Audio, String>> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static AudioRepositoryFactory create(AudioServiceModule module, Provider<EntityReader<Audio, String>> storeProvider) {
        return new AudioRepositoryFactory(module, storeProvider);
    }

    /**
     * Calls the module's provideAudioSource. A null result makes
     * Preconditions.checkNotNullFromProvides throw a NullPointerException rather than return it.
     */
    public static AudioSource provideAudioRepository(AudioServiceModule module, EntityReader<Audio, String> store) {
        return Preconditions.checkNotNullFromProvides(module.provideAudioSource(store));
    }

    @Override
    public AudioSource get() {
        return provideAudioRepository(module, storeProvider.get());
    }
}
