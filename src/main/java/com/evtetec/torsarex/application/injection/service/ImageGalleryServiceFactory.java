package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.GalleryResponse;

import app.api.GalleryApi;

import gs.f_2;

/**
 * Supplies the gt.l_2<String, hs.w_2<GalleryResponse>> that ImageGalleryServiceModule builds from
 * a ConfigurationSubcomponent and a GalleryApi.
 */
public final class ImageGalleryServiceFactory extends Object implements gs.d_2<gt.l_2<String, hs.w_2<GalleryResponse>>> {
  private final ImageGalleryServiceModule imageGalleryServiceModule;

  /**
   * Despite its name, this provider yields the whole ConfigurationSubcomponent, not an endpoint
   * value.
   */
  private final ws.b_2<ConfigurationSubcomponent> endpointProvider;

  private final ws.b_2<GalleryApi> clientProvider;

  public ImageGalleryServiceFactory(ImageGalleryServiceModule imageGalleryServiceModule,
      ws.b_2<ConfigurationSubcomponent> endpointProvider, ws.b_2<GalleryApi> clientProvider) {
    this.imageGalleryServiceModule = imageGalleryServiceModule;
    this.endpointProvider = endpointProvider;
    this.clientProvider = clientProvider;
  }

  public static ImageGalleryServiceFactory create(
      ImageGalleryServiceModule imageGalleryServiceModule,
      ws.b_2<ConfigurationSubcomponent> endpointProvider, ws.b_2<GalleryApi> clientProvider) {
    return new ImageGalleryServiceFactory(imageGalleryServiceModule, endpointProvider, clientProvider);
  }

  public static gt.l_2<String, hs.w_2<GalleryResponse>> provideGalleryService(
      ImageGalleryServiceModule imageGalleryServiceModule,
      ConfigurationSubcomponent configurationSubcomponent, GalleryApi api) {
    return f_2.e(imageGalleryServiceModule.provideGalleryService(configurationSubcomponent, api));
  }

  /**
   * Java evaluates arguments left to right, so the configuration is read before the client. If it
   * throws, the client provider is never read. Nothing is kept between calls.
   */
  @Override
  public gt.l_2<String, hs.w_2<GalleryResponse>> get() {
    return provideGalleryService(imageGalleryServiceModule, endpointProvider.get(), clientProvider.get());
  }
}
