/*
 * Builds the HashMap of arguments by handing the Bundle from bundleProvider to the module's
 * getParamsArgument, once per get() call, and rejects a null map with a NullPointerException.
 */
package com.evtetec.video.fullscreen.injection;

import android.os.Bundle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.HashMap;
import javax.inject.Provider;

public final class BundleMapFactory implements Factory<HashMap<String, Object>> {
  private final FullscreenVideoPlayerMviModule module;

  private final Provider<Bundle> bundleProvider;

  public BundleMapFactory(FullscreenVideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static BundleMapFactory create(FullscreenVideoPlayerMviModule module,
      Provider<Bundle> bundleProvider) {
    return new BundleMapFactory(module, bundleProvider);
  }

  public static HashMap<String, Object> provideArgsMap(FullscreenVideoPlayerMviModule module,
      Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(module.getParamsArgument(bundle));
  }

  @Override
  public HashMap<String, Object> get() {
    // The Bundle is fetched from bundleProvider on every call, so the module receives whatever
    // Bundle that provider returns at that moment, not one captured at construction.
    return provideArgsMap(module, bundleProvider.get());
  }
}
