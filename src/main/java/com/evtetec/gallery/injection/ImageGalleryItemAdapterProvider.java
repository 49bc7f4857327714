package com.evtetec.gallery.injection;

import app.image2.ImageLoadingDelegate;

import com.evtetec.gallery.view.ImageGalleryItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ImageGalleryItemAdapter, not a view, from provideItemAdapter using the image
 * loading delegate.
 */
public final class ImageGalleryItemAdapterProvider implements Factory<ImageGalleryItemAdapter> {
  private final ImageGalleryViewModule module;

  private final Provider<ImageLoadingDelegate> imageLoadingDelegateProvider;

  public ImageGalleryItemAdapterProvider(ImageGalleryViewModule module,
      Provider<ImageLoadingDelegate> imageLoadingDelegateProvider) {
    this.module = module;
    this.imageLoadingDelegateProvider = imageLoadingDelegateProvider;
  }

  @Override
  public ImageGalleryItemAdapter get() {
    return provideImageGalleryItemAdapter(module, imageLoadingDelegateProvider.get());
  }

  public static ImageGalleryItemAdapterProvider create(ImageGalleryViewModule module,
      Provider<ImageLoadingDelegate> imageLoadingDelegateProvider) {
    return new ImageGalleryItemAdapterProvider(module, imageLoadingDelegateProvider);
  }

  public static ImageGalleryItemAdapter provideImageGalleryItemAdapter(ImageGalleryViewModule instance,
      ImageLoadingDelegate imageLoadingDelegate) {
    // A null adapter from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideItemAdapter(imageLoadingDelegate));
  }
}
