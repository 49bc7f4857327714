/*
 * Extracts a content id string from a Bundle through ImageGalleryMviModule.getContentId, resolving
 * the Bundle only when get() is called.
 */
package com.evtetec.gallery.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageGalleryIdProvider implements Factory<String> {
  private final ImageGalleryMviModule module;

  private final Provider<Bundle> bundleProvider;

  public ImageGalleryIdProvider(ImageGalleryMviModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideImageGalleryId(module, bundleProvider.get());
  }

  public static ImageGalleryIdProvider create(ImageGalleryMviModule module,
      Provider<Bundle> bundleProvider) {
    return new ImageGalleryIdProvider(module, bundleProvider);
  }

  public static String provideImageGalleryId(ImageGalleryMviModule instance, Bundle bundle) {
    // If getContentId returns null, a NullPointerException is thrown here, so anything that
    // consumes this String never receives null.
    return Preconditions.checkNotNullFromProvides(instance.getContentId(bundle));
  }
}
