/*
 * Dagger factory that builds the OkHttpClient through the module's provideHttpClient. On each get
 * it pulls the authentication, user-agent and offline interceptors and the HTTP cache from their
 * providers, then passes them on in that order.
 */
package com.torsarex.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<AuthenticationInterceptor> authInterceptorProvider;

  private final Provider<UserAgentInterceptor> agentInterceptorProvider;

  private final Provider<OfflineInterceptor> offlineInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public ApiModule_ProvideHttpClientFactory(
      ApiModule module,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<UserAgentInterceptor> agentInterceptorProvider,
      Provider<OfflineInterceptor> offlineInterceptorProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.agentInterceptorProvider = agentInterceptorProvider;
    this.offlineInterceptorProvider = offlineInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The argument order must match provideHttpClient's parameters: authentication, user agent,
    // offline, cache. Each provider is asked again on every get, so reuse depends on how each
    // provider is scoped. A null client throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHttpClient(
            authInterceptorProvider.get(),
            agentInterceptorProvider.get(),
            offlineInterceptorProvider.get(),
            cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and the four providers without calling any of them;
   * nothing is built until get runs.
   */
  public static Factory<OkHttpClient> create(
      ApiModule module,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<UserAgentInterceptor> agentInterceptorProvider,
      Provider<OfflineInterceptor> offlineInterceptorProvider,
      Provider<Cache> cacheProvider) {
    return new ApiModule_ProvideHttpClientFactory(
        module,
        authInterceptorProvider,
        agentInterceptorProvider,
        offlineInterceptorProvider,
        cacheProvider);
  }
}
