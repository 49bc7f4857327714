package com.evtetec.media.video.injection;

import android.os.Bundle;

import javax.inject.Provider;

/**
 * Supplies the player id String that the module reads from a Bundle. PresenterWithKeyFactory takes
 * a String key of the same type.
 */
public final class BundleStringFactory implements dagger.internal.Factory<String> {
  private final VideoPlayerMviModule module;

  private final Provider<Bundle> bundleProvider;

  public BundleStringFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static BundleStringFactory create(VideoPlayerMviModule module,
      Provider<Bundle> bundleProvider) {
    return new BundleStringFactory(module, bundleProvider);
  }

  public static String provideString(VideoPlayerMviModule instance, Bundle bundle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getPlayerId(bundle));
  }

  @Override
  public String get() {
    return provideString(module, bundleProvider.get());
  }
}
