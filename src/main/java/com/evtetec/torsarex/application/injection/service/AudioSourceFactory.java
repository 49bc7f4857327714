/*
 * Supplies a function that maps a String to a Single<AudioResponse>, built by
 * AudioServiceModule.provideAudioFetcher from an AudioApi and a ConfigurationSubcomponent. get()
 * resolves the API provider before the configuration provider and asks the module for a new
 * function each time. This class never invokes the returned function itself.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.AudioApi;
import com.evtetec.api.unison.raw.AudioResponse;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;
import io.reactivex.Single;
import javax.inject.Provider;

public final class AudioSourceFactory implements Factory<Function1<String, Single<AudioResponse>>> {
  private final AudioServiceModule module;

  private final Provider<AudioApi> clientProvider;

  private final Provider<ConfigurationSubcomponent> configProvider;

  public AudioSourceFactory(AudioServiceModule module, Provider<AudioApi> clientProvider,
      Provider<ConfigurationSubcomponent> configProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Function1<String, Single<AudioResponse>> get() {
    return provideAudioSource(module, clientProvider.get(), configProvider.get());
  }

  public static AudioSourceFactory create(AudioServiceModule module,
      Provider<AudioApi> clientProvider, Provider<ConfigurationSubcomponent> configProvider) {
    return new AudioSourceFactory(module, clientProvider, configProvider);
  }

  public static Function1<String, Single<AudioResponse>> provideAudioSource(
      AudioServiceModule instance, AudioApi audioApi, ConfigurationSubcomponent requirements) {
    // Only the function reference is checked: a NullPointerException is thrown if the module
    // returns null, not if a Single produced later fails.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioFetcher(audioApi, requirements));
  }
}
