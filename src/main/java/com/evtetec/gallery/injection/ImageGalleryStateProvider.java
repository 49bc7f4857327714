/*
 * Supplies an ImageGalleryContextBuilder from
 * ImageGalleryMviModule.provideImageGalleryContextBuilder and needs nothing but the module.
 * ImageGalleryCourierProvider and ImageGalleryViewStateFactoryProvider both take a Provider of
 * this builder type.
 */
package com.evtetec.gallery.injection;

import app.gallery.ImageGalleryContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageGalleryStateProvider implements Factory<ImageGalleryContext.ImageGalleryContextBuilder> {
  private final ImageGalleryMviModule module;

  public ImageGalleryStateProvider(ImageGalleryMviModule module) {
    this.module = module;
  }

  @Override
  public ImageGalleryContext.ImageGalleryContextBuilder get() {
    // Calls the module on every get(); whether callers share one builder depends on what the
    // module returns.
    return provideImageGalleryState(module);
  }

  public static ImageGalleryStateProvider create(ImageGalleryMviModule module) {
    return new ImageGalleryStateProvider(module);
  }

  public static ImageGalleryContext.ImageGalleryContextBuilder provideImageGalleryState(
      ImageGalleryMviModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageGalleryContextBuilder());
  }
}
