package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.core.ImageGallery;
import com.evtetec.store.EntityStorage;

import app.data.accesshistory.ItemRepository;

import dagger.internal.Preconditions;

/**
 * Supplies EntityStorage<ImageGallery, String>, built from an ItemRepository by
 * ImageGalleryServiceModule.
 */
public final class ImageGalleryStoreFactory extends Object implements dagger.internal.Factory<EntityStorage<ImageGallery, String>> {
  private final ImageGalleryServiceModule imageGalleryServiceModule;

  /**
   * Despite the name, this yields the ItemRepository that the module turns into gallery storage.
   */
  private final javax.inject.Provider<ItemRepository> galleryDataProvider;

  public ImageGalleryStoreFactory(ImageGalleryServiceModule imageGalleryServiceModule,
      javax.inject.Provider<ItemRepository> galleryDataProvider) {
    this.imageGalleryServiceModule = imageGalleryServiceModule;
    this.galleryDataProvider = galleryDataProvider;
  }

  public static ImageGalleryStoreFactory create(
      ImageGalleryServiceModule imageGalleryServiceModule,
      javax.inject.Provider<ItemRepository> galleryDataProvider) {
    return new ImageGalleryStoreFactory(imageGalleryServiceModule, galleryDataProvider);
  }

  public static EntityStorage<ImageGallery, String> provideImageGalleryStore(
      ImageGalleryServiceModule imageGalleryServiceModule, ItemRepository galleryData) {
    return Preconditions.checkNotNullFromProvides(imageGalleryServiceModule.provideLocalCache(galleryData));
  }

  /**
   * Reads galleryDataProvider on every call. No storage instance is kept here.
   */
  @Override
  public EntityStorage<ImageGallery, String> get() {
    return provideImageGalleryStore(imageGalleryServiceModule, galleryDataProvider.get());
  }
}
