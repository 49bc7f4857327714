package com.evtetec.torsarex.application.injection.service;

import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory;
import com.evtetec.model.core.Photo2;
import com.evtetec.persistence.PhotoDao;

import app.data.accesshistory.ItemRepository;

import gs.f_2;

/**
 * Combines the PhotoDao and an ItemRepository into StorageWithAccessHistory<Photo2, String>.
 */
public final class PhotoStorageFactory extends Object implements gs.d_2<StorageWithAccessHistory<Photo2, String>> {
  private final PhotoServiceModule photoServiceModule;

  private final ws.b_2<PhotoDao> photoDaoProvider;

  /**
   * This ItemRepository is the access-history argument. It is not the DownloadRepository that
   * PhotoRepositoryFactory calls accessHistoryProvider.
   */
  private final ws.b_2<ItemRepository> accessHistoryProvider;

  public PhotoStorageFactory(PhotoServiceModule photoServiceModule,
      ws.b_2<PhotoDao> photoDaoProvider, ws.b_2<ItemRepository> accessHistoryProvider) {
    this.photoServiceModule = photoServiceModule;
    this.photoDaoProvider = photoDaoProvider;
    this.accessHistoryProvider = accessHistoryProvider;
  }

  public static PhotoStorageFactory create(PhotoServiceModule photoServiceModule,
      ws.b_2<PhotoDao> photoDaoProvider, ws.b_2<ItemRepository> accessHistoryProvider) {
    return new PhotoStorageFactory(photoServiceModule, photoDaoProvider, accessHistoryProvider);
  }

  public static StorageWithAccessHistory<Photo2, String> providePhotoStorage(
      PhotoServiceModule photoServiceModule, PhotoDao photoDao, ItemRepository accessHistory) {
    return f_2.e(photoServiceModule.providePhotoStorage(photoDao, accessHistory));
  }

  /**
   * The DAO is read before the repository. A failure in the DAO provider means the repository
   * provider is never read.
   */
  @Override
  public StorageWithAccessHistory<Photo2, String> get() {
    return providePhotoStorage(photoServiceModule, photoDaoProvider.get(), accessHistoryProvider.get());
  }
}
