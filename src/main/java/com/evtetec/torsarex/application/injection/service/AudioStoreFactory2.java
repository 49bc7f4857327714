package com.evtetec.torsarex.application.injection.service;


import com.evtetec.api.unison.raw.Audio;
import com.evtetec.store.EntityReader;
import com.evtetec.store.EntityStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Narrows an EntityStore of Audio, AudioContent and String to an EntityReader of AudioContent
 * keyed by String. AudioRepositoryFactory takes that reader type as its input.
 */
public final class AudioStoreFactory2 implements Factory<EntityReader<app.media.Audio, String>> {
    private final AudioServiceModule module;
    private final Provider<EntityStore<Audio, app.media.Audio, String>> audioSourceProvider;

    public AudioStoreFactory2(AudioServiceModule module, Provider<EntityStore<Audio, app.media.Audio, String>> audioSourceProvider) {
        this.module = module;
        this.audioSourceProvider = audioSourceProvider;
    }

    public static AudioStoreFactory2 create(AudioServiceModule module, Provider<EntityStore<Audio, app.media.Audio, String>> audioSourceProvider) {
        return new AudioStoreFactory2(module, audioSourceProvider);
    }

    public static EntityReader<app.media.Audio, String> provideAudioStore(AudioServiceModule module, EntityStore<Audio, app.media.Audio, String> audioSource) {
        return Preconditions.checkNotNullFromProvides(module.provideEntityReader(audioSource));
    }

    @Override
    public EntityReader<app.media.Audio, String> get() {
        // The store is taken from audioSourceProvider on every call and never held here.
        return provideAudioStore(module, audioSourceProvider.get());
    }
}
