/*
 * Supplies a second String from a Bundle by passing the provider's Bundle to the module's
 * getTypeArgument on each get() call, throwing NullPointerException on a null result.
 */
package com.evtetec.video.fullscreen.injection;

import android.os.Bundle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Reads the type argument from the Bundle through getTypeArgument, the String named "type".
 */
public final class BundleStringFactory2 implements Factory<String> {
  private final FullscreenVideoPlayerMviModule module;

  private final Provider<Bundle> bundleProvider;

  public BundleStringFactory2(FullscreenVideoPlayerMviModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static BundleStringFactory2 create(FullscreenVideoPlayerMviModule module,
      Provider<Bundle> bundleProvider) {
    return new BundleStringFactory2(module, bundleProvider);
  }

  /**
   * Same shape as BundleStringFactory but calls getTypeArgument; both produce a String, so only
   * the wiring keeps the two values apart wherever both are consumed.
   */
  public static String provideSecondStringArg(FullscreenVideoPlayerMviModule module, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(module.getTypeArgument(bundle));
  }

  @Override
  public String get() {
    return provideSecondStringArg(module, bundleProvider.get());
  }
}
