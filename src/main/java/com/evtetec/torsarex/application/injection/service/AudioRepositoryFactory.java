package com.evtetec.torsarex.application.injection.service;

import media.AudioContent;
import app.media.AudioSource;

import com.evtetec.store.EntityReader;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Wraps a String-keyed EntityReader of AudioContent into an AudioSource. The reader is taken from
 * storeProvider on every get() and never cached here.
 */
public final class AudioRepositoryFactory implements d_2<AudioSource> {
    private final AudioServiceModule module;
    private final b_2<EntityReader<AudioContent, String>> storeProvider;

    public AudioRepositoryFactory(AudioServiceModule module, b_2<EntityReader<AudioContent, String>> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static AudioRepositoryFactory create(AudioServiceModule module, b_2<EntityReader<AudioContent, String>> storeProvider) {
        return new AudioRepositoryFactory(module, storeProvider);
    }

    public static AudioSource provideAudioRepository(AudioServiceModule module, EntityReader<AudioContent, String> store) {
        return f_2.e(module.provideAudioRepository(store));
    }

    @Override
    public AudioSource get() {
        return provideAudioRepository(module, storeProvider.get());
    }
}
