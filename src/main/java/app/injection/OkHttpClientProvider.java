package app.injection;

import android.app.Application;

import app.query2.CacheDirectoryName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite the names, this delegates to the module's provideHttpCache with the application and
 * config.
 */
public final class OkHttpClientProvider implements Factory<okhttp3.Cache> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CacheDirectoryName> configProvider;

  public OkHttpClientProvider(ApiModule module, Provider<Application> applicationProvider,
      Provider<CacheDirectoryName> configProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  public static OkHttpClientProvider create(ApiModule module,
      Provider<Application> applicationProvider, Provider<CacheDirectoryName> configProvider) {
    return new OkHttpClientProvider(module, applicationProvider, configProvider);
  }

  public static okhttp3.Cache provideOkHttpClient(ApiModule instance, Application application,
      CacheDirectoryName config) {
    // A null from the module fails here with NullPointerException rather than later at the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpCache(application, config));
  }

  @Override
  public okhttp3.Cache get() {
    return provideOkHttpClient(module, applicationProvider.get(), configProvider.get());
  }
}
