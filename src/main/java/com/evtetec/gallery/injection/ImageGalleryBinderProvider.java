/*
 * Wraps an ImageGalleryItemAdapter into an AdaptersByClass through
 * ImageGalleryViewModule.provideItemDelegate. GridAdapterPresenterProvider does the same with the
 * grid adapter and provideGridItemDelegate, and both return AdaptersByClass, so the result type
 * alone does not tell them apart.
 */
package com.evtetec.gallery.injection;

import app.adapters.AdaptersByClass;

import com.evtetec.gallery.view.ImageGalleryItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageGalleryBinderProvider implements Factory<AdaptersByClass> {
  private final ImageGalleryViewModule module;

  private final Provider<ImageGalleryItemAdapter> viewProvider;

  public ImageGalleryBinderProvider(ImageGalleryViewModule module,
      Provider<ImageGalleryItemAdapter> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public AdaptersByClass get() {
    return provideImageGalleryBinder(module, viewProvider.get());
  }

  public static ImageGalleryBinderProvider create(ImageGalleryViewModule module,
      Provider<ImageGalleryItemAdapter> viewProvider) {
    return new ImageGalleryBinderProvider(module, viewProvider);
  }

  public static AdaptersByClass provideImageGalleryBinder(ImageGalleryViewModule instance,
      ImageGalleryItemAdapter view) {
    // Fails with a NullPointerException when provideItemDelegate returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideItemDelegate(view));
  }
}
