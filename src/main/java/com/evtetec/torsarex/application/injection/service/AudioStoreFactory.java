package com.evtetec.torsarex.application.injection.service;

import media.AudioContent;

import com.evtetec.api.unison.raw.Audio;
import com.evtetec.store.EntityReader;
import com.evtetec.store.EntityStore;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Narrows an EntityStore of Audio, AudioContent and String to an EntityReader of AudioContent
 * keyed by String. AudioRepositoryFactory takes that reader type as its input.
 */
public final class AudioStoreFactory implements d_2<EntityReader<AudioContent, String>> {
    private final AudioServiceModule module;
    private final b_2<EntityStore<Audio, AudioContent, String>> audioSourceProvider;

    public AudioStoreFactory(AudioServiceModule module, b_2<EntityStore<Audio, AudioContent, String>> audioSourceProvider) {
        this.module = module;
        this.audioSourceProvider = audioSourceProvider;
    }

    public static AudioStoreFactory create(AudioServiceModule module, b_2<EntityStore<Audio, AudioContent, String>> audioSourceProvider) {
        return new AudioStoreFactory(module, audioSourceProvider);
    }

    public static EntityReader<AudioContent, String> provideAudioStore(AudioServiceModule module, EntityStore<Audio, AudioContent, String> audioSource) {
        return f_2.e(module.provideAudioStore(audioSource));
    }

    @Override
    public EntityReader<AudioContent, String> get() {
        // The store is taken from audioSourceProvider on every call and never held here.
        return provideAudioStore(module, audioSourceProvider.get());
    }
}
