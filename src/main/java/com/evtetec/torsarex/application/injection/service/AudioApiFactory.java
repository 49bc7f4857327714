package com.evtetec.torsarex.application.injection.service;

import app.api.AudioApi;
import com.evtetec.net.RetrofitClient;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds the AudioApi from a RetrofitClient; AudioSourceFactory takes this AudioApi as input.
 */
public final class AudioApiFactory implements d_2<AudioApi> {
  private final AudioServiceModule module;

  private final b_2<RetrofitClient> clientProvider;

  public AudioApiFactory(AudioServiceModule module, b_2<RetrofitClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public AudioApi get() {
    // The client is fetched on every call; no AudioApi is kept.
    return provideAudioApi(module, clientProvider.get());
  }

  public static AudioApiFactory create(
      AudioServiceModule module, b_2<RetrofitClient> clientProvider) {
    return new AudioApiFactory(module, clientProvider);
  }

  public static AudioApi provideAudioApi(AudioServiceModule instance, RetrofitClient client) {
    return f_2.e(instance.provideAudioApi(client));
  }
}
