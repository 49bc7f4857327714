/*
 * Supplies a function from String to a Single of GalleryResponse, obtained from
 * ImageGalleryServiceModule.provideGalleryFetcher. The factory holds the module and two providers.
 * get() pulls a ConfigurationSubcomponent and a GalleryApi, in that order, and hands them to the
 * static provideGalleryService. That method passes the module's function back once it has been
 * checked for null. Nothing is memoized, so each get() calls the module again.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.GalleryResponse;

import app.api.GalleryApi;

import dagger.internal.Preconditions;

/**
 * Supplies the kotlin.jvm.functions.Function1<String, io.reactivex.Single<GalleryResponse>> that ImageGalleryServiceModule builds from
 * a ConfigurationSubcomponent and a GalleryApi.
 */
public final class ImageGalleryServiceFactory extends Object implements dagger.internal.Factory<kotlin.jvm.functions.Function1<String, io.reactivex.Single<GalleryResponse>>> {
  private final ImageGalleryServiceModule imageGalleryServiceModule;

  /**
   * This provider yields the whole ConfigurationSubcomponent, not an endpoint
   * value.
   */
  private final javax.inject.Provider<ConfigurationSubcomponent> configurationSubcomponentProvider;

  /**
   * Yields the GalleryApi that the module receives as its second argument.
   */
  private final javax.inject.Provider<GalleryApi> clientProvider;

  public ImageGalleryServiceFactory(ImageGalleryServiceModule imageGalleryServiceModule,
      javax.inject.Provider<ConfigurationSubcomponent> configurationSubcomponentProvider, javax.inject.Provider<GalleryApi> clientProvider) {
    this.imageGalleryServiceModule = imageGalleryServiceModule;
    this.configurationSubcomponentProvider = configurationSubcomponentProvider;
    this.clientProvider = clientProvider;
  }

  public static ImageGalleryServiceFactory create(
      ImageGalleryServiceModule imageGalleryServiceModule,
      javax.inject.Provider<ConfigurationSubcomponent> configurationSubcomponentProvider, javax.inject.Provider<GalleryApi> clientProvider) {
    return new ImageGalleryServiceFactory(imageGalleryServiceModule, configurationSubcomponentProvider, clientProvider);
  }

  public static kotlin.jvm.functions.Function1<String, io.reactivex.Single<GalleryResponse>> provideGalleryService(
      ImageGalleryServiceModule imageGalleryServiceModule,
      ConfigurationSubcomponent configurationSubcomponent, GalleryApi api) {
    // Returns the module's function as it is, so what applying it does is up to the module; a null
    // function throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(imageGalleryServiceModule.provideGalleryFetcher(configurationSubcomponent, api));
  }

  @Override
  public kotlin.jvm.functions.Function1<String, io.reactivex.Single<GalleryResponse>> get() {
    // configurationSubcomponentProvider is read before clientProvider, following Java's
    // left-to-right argument evaluation.
    return provideGalleryService(imageGalleryServiceModule, configurationSubcomponentProvider.get(), clientProvider.get());
  }
}
