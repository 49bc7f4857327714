/*
 * Resolves the player id String from the Bundle supplied by its provider, through
 * VideoPlayerMviModule.getPlayerId. Each get() repeats both the Bundle lookup and the module call.
 * A null id throws from checkNotNullFromProvides instead of reaching the code that receives it.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import javax.inject.Provider;

public final class PlayerIdFactory implements dagger.internal.Factory<String> {
  private final VideoPlayerMviModule module;

  private final Provider<Bundle> bundleProvider;

  public PlayerIdFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static PlayerIdFactory create(VideoPlayerMviModule module,
      Provider<Bundle> bundleProvider) {
    return new PlayerIdFactory(module, bundleProvider);
  }

  public static String providePlayerId(VideoPlayerMviModule instance, Bundle bundle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getPlayerId(bundle));
  }

  @Override
  public String get() {
    return providePlayerId(module, bundleProvider.get());
  }
}
