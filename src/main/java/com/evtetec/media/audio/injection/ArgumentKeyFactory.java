/*
 * Supplies a String by having AudioPlayerMviModule.readAudioId read it from the injected Bundle;
 * get() resolves the Bundle provider on each call and delegates to the static provideInstance.
 */
package com.evtetec.media.audio.injection;

import android.os.Bundle;

public final class ArgumentKeyFactory implements dagger.internal.Factory<String> {
  private final AudioPlayerMviModule module;

  private final javax.inject.Provider<Bundle> bundle;

  public ArgumentKeyFactory(AudioPlayerMviModule module, javax.inject.Provider<Bundle> bundle) {
    this.module = module;
    this.bundle = bundle;
  }

  @Override
  public String get() {
    return provideInstance(module, bundle.get());
  }

  public static ArgumentKeyFactory create(AudioPlayerMviModule module, javax.inject.Provider<Bundle> bundle) {
    return new ArgumentKeyFactory(module, bundle);
  }

  public static String provideInstance(AudioPlayerMviModule module, Bundle bundle) {
    // A null result from readAudioId fails here with a NullPointerException rather than being
    // injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.readAudioId(bundle));
  }
}
