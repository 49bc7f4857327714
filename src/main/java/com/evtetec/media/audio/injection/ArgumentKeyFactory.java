package com.evtetec.media.audio.injection;

import android.os.Bundle;

/**
 * Shares the String type with StateKeyFactory. This one calls readAudioId and the other calls
 * readPlayerId, both on a Bundle.
 */
public final class ArgumentKeyFactory implements gs.d_2<String> {
  private final AudioPlayerMviModule module;

  private final ws.b_2<Bundle> bundle;

  public ArgumentKeyFactory(AudioPlayerMviModule module, ws.b_2<Bundle> bundle) {
    this.module = module;
    this.bundle = bundle;
  }

  @Override
  public String get() {
    return provideInstance(module, bundle.get());
  }

  public static ArgumentKeyFactory create(AudioPlayerMviModule module, ws.b_2<Bundle> bundle) {
    return new ArgumentKeyFactory(module, bundle);
  }

  public static String provideInstance(AudioPlayerMviModule module, Bundle bundle) {
    return gs.f_2.e(module.readAudioId(bundle));
  }
}
