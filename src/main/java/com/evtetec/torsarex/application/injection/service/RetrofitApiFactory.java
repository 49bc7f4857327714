/*
 * Turns a RetrofitClient into a DeepLinkApi through the module's provideWebDeepLinkApi.
 * CompositeServiceFactory takes a DeepLinkApi of this type together with a
 * ConfigurationSubcomponent. The client is resolved on each get().
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.DeepLinkApi;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitApiFactory implements Factory<DeepLinkApi> {
  private final WebDeepLinkModule module;

  private final Provider<RetrofitClient> clientProvider;

  public RetrofitApiFactory(WebDeepLinkModule module, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static RetrofitApiFactory create(WebDeepLinkModule module,
      Provider<RetrofitClient> clientProvider) {
    return new RetrofitApiFactory(module, clientProvider);
  }

  @Override
  public DeepLinkApi get() {
    return provideRetrofitApi(module, clientProvider.get());
  }

  public static DeepLinkApi provideRetrofitApi(
      WebDeepLinkModule module, RetrofitClient client) {
    // Can be called with an already-resolved client. A null API from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideWebDeepLinkApi(client));
  }
}
