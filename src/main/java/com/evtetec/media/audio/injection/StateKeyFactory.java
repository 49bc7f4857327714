/*
 * Reads a String from the injected Bundle through AudioPlayerMviModule.readPlayerId. It is shaped
 * like ArgumentKeyFactory but calls readPlayerId instead of readAudioId.
 */
package com.evtetec.media.audio.injection;

import android.os.Bundle;

public final class StateKeyFactory implements dagger.internal.Factory<String> {
  private final AudioPlayerMviModule module;

  private final javax.inject.Provider<Bundle> bundle;

  public StateKeyFactory(AudioPlayerMviModule module, javax.inject.Provider<Bundle> bundle) {
    this.module = module;
    this.bundle = bundle;
  }

  @Override
  public String get() {
    return provideInstance(module, bundle.get());
  }

  public static StateKeyFactory create(AudioPlayerMviModule module, javax.inject.Provider<Bundle> bundle) {
    return new StateKeyFactory(module, bundle);
  }

  public static String provideInstance(AudioPlayerMviModule module, Bundle bundle) {
    // A null id throws a NullPointerException rather than being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.readPlayerId(bundle));
  }
}
