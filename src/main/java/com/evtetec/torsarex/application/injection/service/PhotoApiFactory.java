package com.evtetec.torsarex.application.injection.service;

import app.api.GalleryApi;

import com.evtetec.net.RetrofitClient;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Supplies GalleryApi, whatever the class name suggests, from PhotoServiceModule.provideApi with a
 * RetrofitClient.
 */
public final class PhotoApiFactory implements d_2<GalleryApi> {
  private final PhotoServiceModule module;

  private final b_2<RetrofitClient> clientProvider;

  public PhotoApiFactory(PhotoServiceModule module, b_2<RetrofitClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static PhotoApiFactory create(PhotoServiceModule module,
      b_2<RetrofitClient> clientProvider) {
    return new PhotoApiFactory(module, clientProvider);
  }

  public static GalleryApi providePhotoApi(PhotoServiceModule instance,
      RetrofitClient client) {
    return f_2.e(instance.provideApi(client));
  }

  @Override
  public GalleryApi get() {
    // The client is resolved anew on every call.
    return providePhotoApi(module, clientProvider.get());
  }
}
