/*
 * Produces an AdaptersByClass by passing a GridImageGalleryItemAdapter, taken from its Provider,
 * to the module's provideGridItemDelegate. The adapter is resolved only when get() runs, not when
 * the factory is built, so the adapter need not exist when this factory is created.
 */
package com.evtetec.gallery.injection;

import app.adapters.AdaptersByClass;

import com.evtetec.gallery.view.GridImageGalleryItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GridAdapterPresenterProvider implements Factory<AdaptersByClass> {
  private final ImageGalleryViewModule module;

  private final Provider<GridImageGalleryItemAdapter> adapterProvider;

  public GridAdapterPresenterProvider(ImageGalleryViewModule module,
      Provider<GridImageGalleryItemAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public AdaptersByClass get() {
    return provideGridAdapterPresenter(module, adapterProvider.get());
  }

  public static GridAdapterPresenterProvider create(ImageGalleryViewModule module,
      Provider<GridImageGalleryItemAdapter> adapterProvider) {
    return new GridAdapterPresenterProvider(module, adapterProvider);
  }

  public static AdaptersByClass provideGridAdapterPresenter(ImageGalleryViewModule instance,
      GridImageGalleryItemAdapter adapter) {
    // checkNotNullFromProvides throws a NullPointerException if provideGridItemDelegate returns
    // null, so get() cannot hand out null.
    return Preconditions.checkNotNullFromProvides(instance.provideGridItemDelegate(adapter));
  }
}
