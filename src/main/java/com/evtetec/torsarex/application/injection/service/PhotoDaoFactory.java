package com.evtetec.torsarex.application.injection.service;

import com.evtetec.persistence.PhotoDao;
import com.evtetec.persistence.PhotoDatabase;

import gs.f_2;

/**
 * Gets the PhotoDao from the PhotoDatabase through PhotoServiceModule.
 */
public final class PhotoDaoFactory extends Object implements gs.d_2<PhotoDao> {
  private final PhotoServiceModule photoServiceModule;

  private final ws.b_2<PhotoDatabase> photoDatabaseProvider;

  public PhotoDaoFactory(PhotoServiceModule photoServiceModule,
      ws.b_2<PhotoDatabase> photoDatabaseProvider) {
    this.photoServiceModule = photoServiceModule;
    this.photoDatabaseProvider = photoDatabaseProvider;
  }

  public static PhotoDaoFactory create(PhotoServiceModule photoServiceModule,
      ws.b_2<PhotoDatabase> photoDatabaseProvider) {
    return new PhotoDaoFactory(photoServiceModule, photoDatabaseProvider);
  }

  public static PhotoDao providePhotoDao(PhotoServiceModule photoServiceModule,
      PhotoDatabase photoDatabase) {
    return f_2.e(photoServiceModule.providePhotoDao(photoDatabase));
  }

  /**
   * Reads photoDatabaseProvider and calls the module on every call.
   */
  @Override
  public PhotoDao get() {
    return providePhotoDao(photoServiceModule, photoDatabaseProvider.get());
  }
}
