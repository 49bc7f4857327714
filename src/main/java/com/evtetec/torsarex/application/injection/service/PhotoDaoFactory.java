/*
 * Supplies a PhotoDao obtained from a PhotoDatabase through PhotoServiceModule.providePhotoDao.
 * get() reads the database provider and calls the static providePhotoDao, which returns the DAO
 * after a non-null check.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.persistence.PhotoDao;
import com.evtetec.persistence.PhotoDatabase;

import dagger.internal.Preconditions;

public final class PhotoDaoFactory extends Object implements dagger.internal.Factory<PhotoDao> {
  private final PhotoServiceModule photoServiceModule;

  private final javax.inject.Provider<PhotoDatabase> photoDatabaseProvider;

  public PhotoDaoFactory(PhotoServiceModule photoServiceModule,
      javax.inject.Provider<PhotoDatabase> photoDatabaseProvider) {
    this.photoServiceModule = photoServiceModule;
    this.photoDatabaseProvider = photoDatabaseProvider;
  }

  public static PhotoDaoFactory create(PhotoServiceModule photoServiceModule,
      javax.inject.Provider<PhotoDatabase> photoDatabaseProvider) {
    return new PhotoDaoFactory(photoServiceModule, photoDatabaseProvider);
  }

  public static PhotoDao providePhotoDao(PhotoServiceModule photoServiceModule,
      PhotoDatabase photoDatabase) {
    // A null DAO from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(photoServiceModule.providePhotoDao(photoDatabase));
  }

  @Override
  public PhotoDao get() {
    // The database provider is consulted on every call and no DAO is held, so repeated calls reach
    // the module again.
    return providePhotoDao(photoServiceModule, photoDatabaseProvider.get());
  }
}
