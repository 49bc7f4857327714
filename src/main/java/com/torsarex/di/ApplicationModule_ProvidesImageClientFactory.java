/*
 * Supplies an OkHttpClient for the injection graph, assembled by the held module from a Cache, a
 * UserAgentInterceptor and an OfflineInterceptor. The three providers are kept from construction.
 * Each get() resolves them in that order, passes them to providesImageClient(), and returns the
 * client, or throws a NullPointerException if the module returns null. create() builds the same
 * object as the constructor.
 */
package com.torsarex.di;

import com.torsarex.api.OfflineInterceptor;
import com.torsarex.api.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvidesImageClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<OfflineInterceptor> offlineInterceptorProvider;

  public ApplicationModule_ProvidesImageClientFactory(
      ApplicationModule module,
      Provider<Cache> cacheProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OfflineInterceptor> offlineInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.offlineInterceptorProvider = offlineInterceptorProvider;
  }

  @Override
  public  OkHttpClient get() {
    // Every get() asks all three providers again before calling the module, so an exception from
    // any of them propagates before a client is built.
    return Preconditions.checkNotNull(
        module.providesImageClient(cacheProvider.get(), userAgentInterceptorProvider.get(), offlineInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApplicationModule module,
      Provider<Cache> cacheProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OfflineInterceptor> offlineInterceptorProvider) {
    return new ApplicationModule_ProvidesImageClientFactory(module, cacheProvider, userAgentInterceptorProvider, offlineInterceptorProvider);
  }
}
