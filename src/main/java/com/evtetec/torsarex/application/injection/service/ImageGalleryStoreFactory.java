package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.core.ImageGallery;
import com.evtetec.store.EntityStorage;

import app.data.accesshistory.ItemRepository;

import gs.f_2;

/**
 * Supplies EntityStorage<ImageGallery, String>, built from an ItemRepository by
 * ImageGalleryServiceModule.
 */
public final class ImageGalleryStoreFactory extends Object implements gs.d_2<EntityStorage<ImageGallery, String>> {
  private final ImageGalleryServiceModule imageGalleryServiceModule;

  /**
   * Despite the name, this yields the ItemRepository that the module turns into gallery storage.
   */
  private final ws.b_2<ItemRepository> galleryDataProvider;

  public ImageGalleryStoreFactory(ImageGalleryServiceModule imageGalleryServiceModule,
      ws.b_2<ItemRepository> galleryDataProvider) {
    this.imageGalleryServiceModule = imageGalleryServiceModule;
    this.galleryDataProvider = galleryDataProvider;
  }

  public static ImageGalleryStoreFactory create(
      ImageGalleryServiceModule imageGalleryServiceModule,
      ws.b_2<ItemRepository> galleryDataProvider) {
    return new ImageGalleryStoreFactory(imageGalleryServiceModule, galleryDataProvider);
  }

  public static EntityStorage<ImageGallery, String> provideImageGalleryStore(
      ImageGalleryServiceModule imageGalleryServiceModule, ItemRepository galleryData) {
    return f_2.e(imageGalleryServiceModule.provideImageGalleryStorage(galleryData));
  }

  /**
   * Reads galleryDataProvider on every call. No storage instance is kept here.
   */
  @Override
  public EntityStorage<ImageGallery, String> get() {
    return provideImageGalleryStore(imageGalleryServiceModule, galleryDataProvider.get());
  }
}
