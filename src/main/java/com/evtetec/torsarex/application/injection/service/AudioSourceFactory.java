package com.evtetec.torsarex.application.injection.service;

import app.api.AudioApi;
import com.evtetec.api.unison.raw.AudioResponse;
import gs.d_2;
import gs.f_2;
import app.functions.l_2;
import hs.w_2;
import ws.b_2;

/**
 * Produces the String-keyed audio source from the AudioApi and the configuration subcomponent.
 * AudioStoreFactory takes this source as input.
 */
public final class AudioSourceFactory implements d_2<l_2<String, w_2<AudioResponse>>> {
  private final AudioServiceModule module;

  private final b_2<AudioApi> clientProvider;

  private final b_2<ConfigurationSubcomponent> configProvider;

  public AudioSourceFactory(AudioServiceModule module, b_2<AudioApi> clientProvider,
      b_2<ConfigurationSubcomponent> configProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public l_2<String, w_2<AudioResponse>> get() {
    // Argument order means the API is fetched before the configuration. Both are fetched again on
    // each call.
    return provideAudioSource(module, clientProvider.get(), configProvider.get());
  }

  public static AudioSourceFactory create(AudioServiceModule module,
      b_2<AudioApi> clientProvider, b_2<ConfigurationSubcomponent> configProvider) {
    return new AudioSourceFactory(module, clientProvider, configProvider);
  }

  public static l_2<String, w_2<AudioResponse>> provideAudioSource(
      AudioServiceModule instance, AudioApi audioApi, ConfigurationSubcomponent requirements) {
    return f_2.e(instance.provideAudioSource(audioApi, requirements));
  }
}
