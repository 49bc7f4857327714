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
public final class ImageGalleryViewProvider implements Factory<ImageGalleryItemAdapter> {
  private final ImageGalleryViewModule module;

  private final Provider<ImageLoadingDelegate> itemsProvider;

  public ImageGalleryViewProvider(ImageGalleryViewModule module,
      Provider<ImageLoadingDelegate> itemsProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public ImageGalleryItemAdapter get() {
    return provideImageGalleryView(module, itemsProvider.get());
  }

  public static ImageGalleryViewProvider create(ImageGalleryViewModule module,
      Provider<ImageLoadingDelegate> itemsProvider) {
    return new ImageGalleryViewProvider(module, itemsProvider);
  }

  public static ImageGalleryItemAdapter provideImageGalleryView(ImageGalleryViewModule instance,
      ImageLoadingDelegate items) {
    // A null adapter from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideItemAdapter(items));
  }
}
