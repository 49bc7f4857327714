package com.evtetec.torsarex.application.injection.service;

import app.api.DeepLinkApi;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitApiFactory implements Factory<DeepLinkApi> {
  /**
   * Its DeepLinkApi result is the input type CompositeServiceFactory needs for the web deep-link
   * service.
   */
  public static DeepLinkApi provideRetrofitApi(
      WebDeepLinkModule module, RetrofitClient client) {
    return Preconditions.checkNotNull(
        module.provideWebDeepLinkApi(client));
  }
}
