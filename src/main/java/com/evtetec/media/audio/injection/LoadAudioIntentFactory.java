package com.evtetec.media.audio.injection;

import com.evtetec.media.audio.view.AudioPlayerAction;

/**
 * Turns a String key into the load action. Which String gets injected depends on the binding,
 * because ArgumentKeyFactory and StateKeyFactory both produce one.
 */
public final class LoadAudioIntentFactory implements gs.d_2<AudioPlayerAction> {
  private final AudioPlayerMviModule module;

  private final ws.b_2<String> key;

  public LoadAudioIntentFactory(AudioPlayerMviModule module, ws.b_2<String> key) {
    this.module = module;
    this.key = key;
  }

  @Override
  public AudioPlayerAction get() {
    return provideInstance(module, key.get());
  }

  public static LoadAudioIntentFactory create(AudioPlayerMviModule module, ws.b_2<String> key) {
    return new LoadAudioIntentFactory(module, key);
  }

  public static AudioPlayerAction provideInstance(AudioPlayerMviModule module, String key) {
    return gs.f_2.e(module.createLoadAudioIntent(key));
  }
}
