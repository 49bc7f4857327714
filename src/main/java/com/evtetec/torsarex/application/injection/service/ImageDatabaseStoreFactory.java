/*
 * Supplies a RemoteImageFileRepository by passing an ImageDownloadApi to
 * ImageStoreModule.provideImageFileRemoteRepository. The databaseProvider field holds that
 * ImageDownloadApi provider. ImageStoreFactory builds the local repository from an
 * ImageFileDatabase.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.store.image.ImageDownloadApi;
import com.evtetec.store.image.RemoteImageFileRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageDatabaseStoreFactory implements Factory<RemoteImageFileRepository> {
  private final ImageStoreModule module;

  private final Provider<ImageDownloadApi> databaseProvider;

  public ImageDatabaseStoreFactory(
      ImageStoreModule module, Provider<ImageDownloadApi> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RemoteImageFileRepository get() {
    // Resolves the API and calls the module on every call, keeping no result.
    return provideImageDatabaseStore(module, databaseProvider.get());
  }

  public static ImageDatabaseStoreFactory create(
      ImageStoreModule module, Provider<ImageDownloadApi> databaseProvider) {
    return new ImageDatabaseStoreFactory(module, databaseProvider);
  }

  public static RemoteImageFileRepository provideImageDatabaseStore(ImageStoreModule instance,
      ImageDownloadApi imageDownloadApi) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImageFileRemoteRepository(imageDownloadApi));
  }
}
