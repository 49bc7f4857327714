/*
 * Creates the GalleryApi from a RetrofitClient via PhotoServiceModule.provideApi. get() resolves
 * the client provider and passes it through the static providePhotoApi, which throws
 * NullPointerException on a null result.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.GalleryApi;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoApiFactory implements Factory<GalleryApi> {
  private final PhotoServiceModule module;

  /**
   * Resolved on each get(), not at construction.
   */
  private final Provider<RetrofitClient> clientProvider;

  public PhotoApiFactory(PhotoServiceModule module, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static PhotoApiFactory create(PhotoServiceModule module,
      Provider<RetrofitClient> clientProvider) {
    return new PhotoApiFactory(module, clientProvider);
  }

  /**
   * Lets a caller that already has a RetrofitClient skip the factory instance.
   */
  public static GalleryApi providePhotoApi(PhotoServiceModule instance,
      RetrofitClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi(client));
  }

  @Override
  public GalleryApi get() {
    return providePhotoApi(module, clientProvider.get());
  }
}
