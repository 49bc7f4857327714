/*
 * Builds the HashMap of video parameters by passing the Bundle from its provider to
 * VideoPlayerMviModule.getVideoParams. Every get() fetches the Bundle and calls the module anew,
 * with no caching in this class. checkNotNullFromProvides turns a null map into an exception
 * rather than a null dependency.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import java.util.HashMap;

import javax.inject.Provider;

public final class ParamsMapFactory implements dagger.internal.Factory<HashMap<String, Object>> {
  private final VideoPlayerMviModule module;

  private final Provider<Bundle> bundleProvider;

  public ParamsMapFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ParamsMapFactory create(VideoPlayerMviModule module,
      Provider<Bundle> bundleProvider) {
    return new ParamsMapFactory(module, bundleProvider);
  }

  public static HashMap<String, Object> provideParams(VideoPlayerMviModule instance,
      Bundle bundle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getVideoParams(bundle));
  }

  @Override
  public HashMap<String, Object> get() {
    return provideParams(module, bundleProvider.get());
  }
}
