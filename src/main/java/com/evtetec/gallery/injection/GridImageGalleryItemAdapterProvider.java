/*
 * Turns an ImageLoadingDelegate into a GridImageGalleryItemAdapter through
 * ImageGalleryViewModule.provideGridImageGalleryItemAdapter. The delegate is pulled from
 * itemsProvider only inside get(). The static provide method skips the Provider layer when a
 * caller passes a module and a delegate directly.
 */
package com.evtetec.gallery.injection;

import app.image2.ImageLoadingDelegate;

import com.evtetec.gallery.view.GridImageGalleryItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the grid item adapter. ImageGalleryItemAdapterProvider builds the non-grid
 * ImageGalleryItemAdapter from the same ImageLoadingDelegate type.
 */
public final class GridImageGalleryItemAdapterProvider implements Factory<GridImageGalleryItemAdapter> {
  private final ImageGalleryViewModule module;

  /**
   * Resolved once per get() call; whether repeated calls see the same delegate depends on how this
   * Provider is bound.
   */
  private final Provider<ImageLoadingDelegate> itemsProvider;

  public GridImageGalleryItemAdapterProvider(ImageGalleryViewModule module,
      Provider<ImageLoadingDelegate> itemsProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public GridImageGalleryItemAdapter get() {
    return provideGridImageGalleryItemAdapter(module, itemsProvider.get());
  }

  public static GridImageGalleryItemAdapterProvider create(ImageGalleryViewModule module,
      Provider<ImageLoadingDelegate> itemsProvider) {
    return new GridImageGalleryItemAdapterProvider(module, itemsProvider);
  }

  public static GridImageGalleryItemAdapter provideGridImageGalleryItemAdapter(
      ImageGalleryViewModule instance, ImageLoadingDelegate items) {
    // A null adapter from the module fails here with a NullPointerException instead of reaching
    // its consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideGridImageGalleryItemAdapter(items));
  }
}
