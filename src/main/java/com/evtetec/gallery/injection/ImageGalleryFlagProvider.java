/*
 * Reads a boolean from the Bundle through ImageGalleryMviModule.isGarrazoEnabled and exposes it as
 * a Boolean factory.
 */
package com.evtetec.gallery.injection;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Yields the garrazo flag that the module reads from the Bundle.
 */
public final class ImageGalleryFlagProvider implements Factory<Boolean> {
  private final ImageGalleryMviModule module;

  private final Provider<Bundle> bundleProvider;

  public ImageGalleryFlagProvider(ImageGalleryMviModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // The primitive returned by the static method is autoboxed here, so get() cannot return null.
    return provideImageGalleryFlag(module, bundleProvider.get());
  }

  public static ImageGalleryFlagProvider create(ImageGalleryMviModule module,
      Provider<Bundle> bundleProvider) {
    return new ImageGalleryFlagProvider(module, bundleProvider);
  }

  /**
   * No null check is needed because the result is a primitive boolean; an exception thrown by
   * isGarrazoEnabled passes through unchanged.
   */
  public static boolean provideImageGalleryFlag(ImageGalleryMviModule instance, Bundle bundle) {
    return instance.isGarrazoEnabled(bundle);
  }
}
