package com.evtetec.torsarex.application.injection.service;

import com.evtetec.store.image.ImageDownloadApi;
import com.evtetec.store.image.RemoteImageFileRepository;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Produces the remote image file repository from an ImageDownloadApi. ImageStoreFactory yields the
 * local one.
 */
public final class ImageDatabaseStoreFactory implements d_2<RemoteImageFileRepository> {
  private final ImageStoreModule module;

  /**
   * Supplies an ImageDownloadApi, which the module turns into the remote repository.
   */
  private final b_2<ImageDownloadApi> databaseProvider;

  public ImageDatabaseStoreFactory(
      ImageStoreModule module, b_2<ImageDownloadApi> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RemoteImageFileRepository get() {
    return provideImageDatabaseStore(module, databaseProvider.get());
  }

  public static ImageDatabaseStoreFactory create(
      ImageStoreModule module, b_2<ImageDownloadApi> databaseProvider) {
    return new ImageDatabaseStoreFactory(module, databaseProvider);
  }

  public static RemoteImageFileRepository provideImageDatabaseStore(ImageStoreModule instance,
      ImageDownloadApi imageDownloadApi) {
    return f_2.e(instance.provideImageFileRemoteRepository(imageDownloadApi));
  }
}
