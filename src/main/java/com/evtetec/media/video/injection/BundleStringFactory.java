package com.evtetec.media.video.injection;

import android.os.Bundle;

import ws.b_2;

/**
 * Supplies the player id String that the module reads from a Bundle. PresenterWithKeyFactory takes
 * a String key of the same type.
 */
public final class BundleStringFactory implements gs.d_2<String> {
  private final VideoPlayerMviModule module;

  private final b_2<Bundle> bundleProvider;

  public BundleStringFactory(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static BundleStringFactory create(VideoPlayerMviModule module,
      b_2<Bundle> bundleProvider) {
    return new BundleStringFactory(module, bundleProvider);
  }

  public static String provideString(VideoPlayerMviModule instance, Bundle bundle) {
    return gs.f_2.e(instance.getPlayerId(bundle));
  }

  @Override
  public String get() {
    return provideString(module, bundleProvider.get());
  }
}
