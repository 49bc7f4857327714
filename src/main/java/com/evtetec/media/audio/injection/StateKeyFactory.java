package com.evtetec.media.audio.injection;

import android.os.Bundle;

/**
 * Reads the player id from the Bundle through readPlayerId. It shares the String type with
 * ArgumentKeyFactory, which reads the audio id.
 */
public final class StateKeyFactory implements gs.d_2<String> {
  private final AudioPlayerMviModule module;

  private final ws.b_2<Bundle> bundle;

  public StateKeyFactory(AudioPlayerMviModule module, ws.b_2<Bundle> bundle) {
    this.module = module;
    this.bundle = bundle;
  }

  @Override
  public String get() {
    return provideInstance(module, bundle.get());
  }

  public static StateKeyFactory create(AudioPlayerMviModule module, ws.b_2<Bundle> bundle) {
    return new StateKeyFactory(module, bundle);
  }

  public static String provideInstance(AudioPlayerMviModule module, Bundle bundle) {
    return gs.f_2.e(module.readPlayerId(bundle));
  }
}
