/*
 * Creates an AudioApi from a RetrofitClient via AudioServiceModule.provideAudioApi. It fetches the
 * client from its provider and calls the module on each get() call.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.AudioApi;
import com.evtetec.net.RetrofitClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioApiFactory implements Factory<AudioApi> {
  private final AudioServiceModule module;

  private final Provider<RetrofitClient> clientProvider;

  public AudioApiFactory(AudioServiceModule module, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public AudioApi get() {
    return provideAudioApi(module, clientProvider.get());
  }

  public static AudioApiFactory create(
      AudioServiceModule module, Provider<RetrofitClient> clientProvider) {
    return new AudioApiFactory(module, clientProvider);
  }

  public static AudioApi provideAudioApi(AudioServiceModule instance, RetrofitClient client) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // binding never yields a null AudioApi.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioApi(client));
  }
}
