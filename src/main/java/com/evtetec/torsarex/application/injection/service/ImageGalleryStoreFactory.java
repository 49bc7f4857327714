/*
 * Supplies an EntityStorage of ImageGallery keyed by String, which
 * ImageGalleryServiceModule.provideLocalCache builds from an ItemRepository. A factory instance
 * holds the module and an ItemRepository provider. Both get() and direct callers go through the
 * static provideImageGalleryStore, which rejects a null storage with a NullPointerException.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.core.ImageGallery;
import com.evtetec.store.EntityStorage;

import app.data.accesshistory.ItemRepository;

import dagger.internal.Preconditions;

/**
 * As a dagger.internal.Factory, which extends javax.inject.Provider, an instance can stand
 * wherever a Provider of this storage type is expected.
 */
public final class ImageGalleryStoreFactory extends Object implements dagger.internal.Factory<EntityStorage<ImageGallery, String>> {
  private final ImageGalleryServiceModule imageGalleryServiceModule;

  /**
   * This yields the ItemRepository that the module turns into gallery storage.
   */
  private final javax.inject.Provider<ItemRepository> itemRepositoryProvider;

  public ImageGalleryStoreFactory(ImageGalleryServiceModule imageGalleryServiceModule,
      javax.inject.Provider<ItemRepository> itemRepositoryProvider) {
    this.imageGalleryServiceModule = imageGalleryServiceModule;
    this.itemRepositoryProvider = itemRepositoryProvider;
  }

  public static ImageGalleryStoreFactory create(
      ImageGalleryServiceModule imageGalleryServiceModule,
      javax.inject.Provider<ItemRepository> itemRepositoryProvider) {
    return new ImageGalleryStoreFactory(imageGalleryServiceModule, itemRepositoryProvider);
  }

  public static EntityStorage<ImageGallery, String> provideImageGalleryStore(
      ImageGalleryServiceModule imageGalleryServiceModule, ItemRepository itemRepository) {
    // Passes the ItemRepository straight through; a null storage from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(imageGalleryServiceModule.provideLocalCache(itemRepository));
  }

  /**
   * Reads itemRepositoryProvider on every call. No storage instance is kept here.
   */
  @Override
  public EntityStorage<ImageGallery, String> get() {
    return provideImageGalleryStore(imageGalleryServiceModule, itemRepositoryProvider.get());
  }
}
