/*
 * Builds one AudioPlayerAction by passing an injected String to
 * AudioPlayerMviModule.createLoadAudioIntent. The String provider is read on each get();
 * ArgumentKeyFactory and StateKeyFactory both produce Strings from a Bundle.
 */
package com.evtetec.media.audio.injection;

import com.evtetec.media.audio.view.AudioPlayerAction;

public final class LoadAudioIntentFactory implements dagger.internal.Factory<AudioPlayerAction> {
  private final AudioPlayerMviModule module;

  private final javax.inject.Provider<String> key;

  public LoadAudioIntentFactory(AudioPlayerMviModule module, javax.inject.Provider<String> key) {
    this.module = module;
    this.key = key;
  }

  @Override
  public AudioPlayerAction get() {
    return provideInstance(module, key.get());
  }

  public static LoadAudioIntentFactory create(AudioPlayerMviModule module, javax.inject.Provider<String> key) {
    return new LoadAudioIntentFactory(module, key);
  }

  public static AudioPlayerAction provideInstance(AudioPlayerMviModule module, String key) {
    // A null action from the module raises a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createLoadAudioIntent(key));
  }
}
