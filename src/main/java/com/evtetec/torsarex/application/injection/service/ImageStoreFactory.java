package com.evtetec.torsarex.application.injection.service;

import com.evtetec.store.image.ImageFileDatabase;
import com.evtetec.store.image.LocalImageFileRepository;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Produces the local image file repository from the image file database. ImageDatabaseStoreFactory
 * yields the remote one.
 */
public final class ImageStoreFactory implements d_2<LocalImageFileRepository> {
  private final ImageStoreModule module;

  private final b_2<ImageFileDatabase> databaseProvider;

  public ImageStoreFactory(
      ImageStoreModule module, b_2<ImageFileDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalImageFileRepository get() {
    // The database provider is read on every call, not at construction.
    return provideImageStore(module, databaseProvider.get());
  }

  public static ImageStoreFactory create(
      ImageStoreModule module, b_2<ImageFileDatabase> databaseProvider) {
    return new ImageStoreFactory(module, databaseProvider);
  }

  public static LocalImageFileRepository provideImageStore(ImageStoreModule instance,
      ImageFileDatabase database) {
    return f_2.e(instance.provideImageFileLocalRepository(database));
  }
}
