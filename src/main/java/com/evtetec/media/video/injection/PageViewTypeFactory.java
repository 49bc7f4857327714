/*
 * Supplies a MediaPageViewType by reading the current Bundle from its provider and handing it to
 * VideoPlayerMviModule.getMediaPageViewType. Nothing is cached here, so each get() asks the Bundle
 * provider again and calls the module again. A null result from the module throws instead of being
 * returned.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import com.evtetec.media.video.model.MediaPageViewType;

import javax.inject.Provider;

public final class PageViewTypeFactory implements dagger.internal.Factory<MediaPageViewType> {
  private final VideoPlayerMviModule module;

  private final Provider<Bundle> bundleProvider;

  public PageViewTypeFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static PageViewTypeFactory create(VideoPlayerMviModule module,
      Provider<Bundle> bundleProvider) {
    return new PageViewTypeFactory(module, bundleProvider);
  }

  public static MediaPageViewType providePageViewType(VideoPlayerMviModule instance,
      Bundle bundle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getMediaPageViewType(bundle));
  }

  @Override
  public MediaPageViewType get() {
    return providePageViewType(module, bundleProvider.get());
  }
}
