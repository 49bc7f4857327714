package com.evtetec.torsarex.application.injection.service;

import app.api.DeepLinkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompositeServiceFactory implements Factory<WebDeepLinkServiceConfiguration> {
  /**
   * Combines the DeepLinkApi type RetrofitApiFactory produces with the configuration subcomponent
   * into the web deep-link service configuration.
   */
  public static WebDeepLinkServiceConfiguration provideCompositeService(
      WebDeepLinkModule module, DeepLinkApi api, ConfigurationSubcomponent configuration) {
    return Preconditions.checkNotNull(
        module.provideWebDeepLinkService(api, configuration));
  }
}
