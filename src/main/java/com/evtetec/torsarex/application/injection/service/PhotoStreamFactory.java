package com.evtetec.torsarex.application.injection.service;

import app.api.GalleryApi;

import com.evtetec.api.unison.raw.PhotoResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.functions.l_2;

import hs.w_2;

import javax.inject.Provider;

/**
 * Supplies the photo fetcher typed l_2<String, w_2<PhotoResponse>>, built through
 * providePhotoFetcher from the configuration subcomponent and the GalleryApi.
 */
public final class PhotoStreamFactory implements Factory<l_2<String, w_2<PhotoResponse>>> {
  private final PhotoServiceModule module;

  private final Provider<ConfigurationSubcomponent> configurationSubcomponentProvider;

  private final Provider<GalleryApi> galleryApiProvider;

  public PhotoStreamFactory(
      PhotoServiceModule module,
      Provider<ConfigurationSubcomponent> configurationSubcomponentProvider,
      Provider<GalleryApi> galleryApiProvider) {
    this.module = module;
    this.configurationSubcomponentProvider = configurationSubcomponentProvider;
    this.galleryApiProvider = galleryApiProvider;
  }

  public static PhotoStreamFactory create(
      PhotoServiceModule module,
      Provider<ConfigurationSubcomponent> configurationSubcomponentProvider,
      Provider<GalleryApi> galleryApiProvider) {
    return new PhotoStreamFactory(
        module, configurationSubcomponentProvider, galleryApiProvider);
  }

  public static l_2<String, w_2<PhotoResponse>> providePhotoStream(
      PhotoServiceModule instance,
      ConfigurationSubcomponent configurationService,
      GalleryApi galleryApi) {
    return Preconditions.e(instance.providePhotoFetcher(configurationService, galleryApi));
  }

  @Override
  public l_2<String, w_2<PhotoResponse>> get() {
    // Configuration is resolved before the GalleryApi, matching providePhotoFetcher's parameter
    // order. Both are fetched on every call, so no fetcher is tied to an earlier configuration
    // here.
    return providePhotoStream(
        module, configurationSubcomponentProvider.get(), galleryApiProvider.get());
  }
}
