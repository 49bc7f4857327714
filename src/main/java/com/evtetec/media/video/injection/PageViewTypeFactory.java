package com.evtetec.media.video.injection;

import android.os.Bundle;

import com.evtetec.media.video.model.MediaPageViewType;

import ws.b_2;

/**
 * Supplies the MediaPageViewType that the module reads from a Bundle. The bundle comes from its
 * provider on every get(), so the result follows whatever bundle the provider returns at that
 * moment.
 */
public final class PageViewTypeFactory implements gs.d_2<MediaPageViewType> {
  private final VideoPlayerMviModule module;

  private final b_2<Bundle> bundleProvider;

  public PageViewTypeFactory(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static PageViewTypeFactory create(VideoPlayerMviModule module,
      b_2<Bundle> bundleProvider) {
    return new PageViewTypeFactory(module, bundleProvider);
  }

  public static MediaPageViewType providePageViewType(VideoPlayerMviModule instance,
      Bundle bundle) {
    return gs.f_2.e(instance.getMediaPageViewType(bundle));
  }

  @Override
  public MediaPageViewType get() {
    return providePageViewType(module, bundleProvider.get());
  }
}
