/*
 * Builds the RetrofitClient from four dependencies. get resolves each provider in turn and passes
 * the values, with the ApiModule, to the static provideRetrofitClient, which delegates to
 * ApiModule.provideRetrofitClient and throws a NullPointerException if that returns null.
 * okHttpClientProvider yields an okhttp3.Cache, cacheConfigProvider a BaseUrl and baseUrlProvider
 * a Scheduler, so values are matched by position and type, not by name.
 */
package app.injection;

import app.query2.BaseUrl;

import com.evtetec.net.RetrofitClient;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RetrofitClientProvider implements Factory<RetrofitClient> {
  private final ApiModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<okhttp3.Cache> okHttpClientProvider;

  private final Provider<BaseUrl> cacheConfigProvider;

  private final Provider<Scheduler> baseUrlProvider;

  public RetrofitClientProvider(ApiModule module, Provider<Moshi> moshiProvider,
      Provider<okhttp3.Cache> okHttpClientProvider, Provider<BaseUrl> cacheConfigProvider,
      Provider<Scheduler> baseUrlProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.cacheConfigProvider = cacheConfigProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static RetrofitClientProvider create(ApiModule module, Provider<Moshi> moshiProvider,
      Provider<okhttp3.Cache> okHttpClientProvider, Provider<BaseUrl> cacheConfigProvider,
      Provider<Scheduler> baseUrlProvider) {
    return new RetrofitClientProvider(module, moshiProvider, okHttpClientProvider, cacheConfigProvider, baseUrlProvider);
  }

  public static RetrofitClient provideRetrofitClient(ApiModule instance, Moshi moshi,
      okhttp3.Cache okHttpClient, BaseUrl cacheConfig, Scheduler baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClient(moshi, okHttpClient, cacheConfig, baseUrl));
  }

  @Override
  public RetrofitClient get() {
    // Every provider is read on each call, left to right. With the DoubleCheck providers from
    // AppComponent, the first call builds Moshi and the cache and later calls reuse them.
    return provideRetrofitClient(module, moshiProvider.get(), okHttpClientProvider.get(), cacheConfigProvider.get(), baseUrlProvider.get());
  }
}
