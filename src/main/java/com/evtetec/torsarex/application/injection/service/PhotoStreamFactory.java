/*
 * Keeps two providers and a PhotoServiceModule. On each get it resolves the configuration
 * subcomponent before the GalleryApi and passes both, in that order, to the module.
 * PhotoDatabaseFactory uses the same module type.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.GalleryApi;

import com.evtetec.api.unison.raw.PhotoResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import javax.inject.Provider;

/**
 * Supplies the photo fetcher typed Function1<String, Single<PhotoResponse>>, built through
 * providePhotoFetcher from the configuration subcomponent and the GalleryApi.
 */
public final class PhotoStreamFactory implements Factory<Function1<String, Single<PhotoResponse>>> {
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

  /**
   * This static path is shared with get. It only obtains the function and never calls it, so no
   * String argument is supplied here.
   */
  public static Function1<String, Single<PhotoResponse>> providePhotoStream(
      PhotoServiceModule instance,
      ConfigurationSubcomponent configurationService,
      GalleryApi galleryApi) {
    // A null function throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePhotoFetcher(configurationService, galleryApi));
  }

  @Override
  public Function1<String, Single<PhotoResponse>> get() {
    // Every get builds a new function because nothing is cached in this class.
    return providePhotoStream(
        module, configurationSubcomponentProvider.get(), galleryApiProvider.get());
  }
}
