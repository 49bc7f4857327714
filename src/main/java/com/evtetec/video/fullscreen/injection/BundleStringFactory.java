/*
 * Supplies a String read from a Bundle: get() pulls the Bundle from its provider and passes it to
 * the module's getVideoIdArgument, throwing NullPointerException when that returns null.
 */
package com.evtetec.video.fullscreen.injection;

import android.os.Bundle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Reads the video id argument from the Bundle through getVideoIdArgument, the String named
 * "videoId".
 */
public final class BundleStringFactory implements Factory<String> {
  private final FullscreenVideoPlayerMviModule module;

  private final Provider<Bundle> bundleProvider;

  public BundleStringFactory(FullscreenVideoPlayerMviModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static BundleStringFactory create(FullscreenVideoPlayerMviModule module,
      Provider<Bundle> bundleProvider) {
    return new BundleStringFactory(module, bundleProvider);
  }

  /**
   * The module does the lookup; this method only forwards the Bundle and enforces non-null, so a
   * null from the module surfaces here as an exception instead of reaching consumers.
   */
  public static String provideFirstStringArg(FullscreenVideoPlayerMviModule module, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(module.getVideoIdArgument(bundle));
  }

  @Override
  public String get() {
    return provideFirstStringArg(module, bundleProvider.get());
  }
}
