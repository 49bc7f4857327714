/*
 * Supplies a StorageWithAccessHistory of the model Photo keyed by String, which
 * PhotoServiceModule.provideLocalDataStore builds from a PhotoDao and an ItemRepository. get()
 * reads both providers, DAO first, and forwards the values through the static providePhotoStorage.
 * That method throws NullPointerException on a null result.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory;
import com.evtetec.model.core.Photo;
import com.evtetec.persistence.PhotoDao;

import app.data.accesshistory.ItemRepository;

import dagger.internal.Preconditions;

/**
 * The Photo here is com.evtetec.model.core.Photo, the model type, not the raw API Photo that
 * PhotoRepositoryFactory also uses.
 */
public final class PhotoStorageFactory extends Object implements dagger.internal.Factory<StorageWithAccessHistory<Photo, String>> {
  private final PhotoServiceModule photoServiceModule;

  private final javax.inject.Provider<PhotoDao> photoDaoProvider;

  /**
   * Named accessHistoryProvider; yields the ItemRepository that the module receives second.
   */
  private final javax.inject.Provider<ItemRepository> accessHistoryProvider;

  public PhotoStorageFactory(PhotoServiceModule photoServiceModule,
      javax.inject.Provider<PhotoDao> photoDaoProvider, javax.inject.Provider<ItemRepository> accessHistoryProvider) {
    this.photoServiceModule = photoServiceModule;
    this.photoDaoProvider = photoDaoProvider;
    this.accessHistoryProvider = accessHistoryProvider;
  }

  public static PhotoStorageFactory create(PhotoServiceModule photoServiceModule,
      javax.inject.Provider<PhotoDao> photoDaoProvider, javax.inject.Provider<ItemRepository> accessHistoryProvider) {
    return new PhotoStorageFactory(photoServiceModule, photoDaoProvider, accessHistoryProvider);
  }

  public static StorageWithAccessHistory<Photo, String> providePhotoStorage(
      PhotoServiceModule photoServiceModule, PhotoDao photoDao, ItemRepository accessHistory) {
    return Preconditions.checkNotNullFromProvides(photoServiceModule.provideLocalDataStore(photoDao, accessHistory));
  }

  @Override
  public StorageWithAccessHistory<Photo, String> get() {
    // No storage is kept; each call reaches both providers and the module.
    return providePhotoStorage(photoServiceModule, photoDaoProvider.get(), accessHistoryProvider.get());
  }
}
