/*
 * Supplies a LocalImageFileRepository by handing an ImageFileDatabase from its provider to
 * ImageStoreModule.provideImageFileLocalRepository. It is the local counterpart to the remote
 * repository from ImageDatabaseStoreFactory.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.store.image.ImageFileDatabase;
import com.evtetec.store.image.LocalImageFileRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageStoreFactory implements Factory<LocalImageFileRepository> {
  private final ImageStoreModule module;

  private final Provider<ImageFileDatabase> databaseProvider;

  public ImageStoreFactory(
      ImageStoreModule module, Provider<ImageFileDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalImageFileRepository get() {
    // The database is fetched again on each get() call, so sharing one instance depends on the
    // provider's scope.
    return provideImageStore(module, databaseProvider.get());
  }

  public static ImageStoreFactory create(
      ImageStoreModule module, Provider<ImageFileDatabase> databaseProvider) {
    return new ImageStoreFactory(module, databaseProvider);
  }

  public static LocalImageFileRepository provideImageStore(ImageStoreModule instance,
      ImageFileDatabase database) {
    // A null repository becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImageFileLocalRepository(database));
  }
}
