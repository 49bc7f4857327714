package com.evtetec.media.video.injection;

import android.os.Bundle;

import java.util.HashMap;

import ws.b_2;

/**
 * Supplies the video parameter map that the module reads from a Bundle. The HashMap type matches
 * what SessionFromMapFactory takes, so one can feed the other.
 */
public final class ParamsMapFactory implements gs.d_2<HashMap<String, Object>> {
  private final VideoPlayerMviModule module;

  private final b_2<Bundle> bundleProvider;

  public ParamsMapFactory(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ParamsMapFactory create(VideoPlayerMviModule module,
      b_2<Bundle> bundleProvider) {
    return new ParamsMapFactory(module, bundleProvider);
  }

  public static HashMap<String, Object> provideParams(VideoPlayerMviModule instance,
      Bundle bundle) {
    return gs.f_2.e(instance.getVideoParams(bundle));
  }

  @Override
  public HashMap<String, Object> get() {
    return provideParams(module, bundleProvider.get());
  }
}
