package app.injection;

import android.app.Application;

import app.query2.CacheDirectoryName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This delegates to the module's provideHttpCache with the application and
 * cacheDirectoryName.
 */
public final class HttpCacheProvider implements Factory<okhttp3.Cache> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CacheDirectoryName> cacheDirectoryNameProvider;

  public HttpCacheProvider(ApiModule module, Provider<Application> applicationProvider,
      Provider<CacheDirectoryName> cacheDirectoryNameProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheDirectoryNameProvider = cacheDirectoryNameProvider;
  }

  public static HttpCacheProvider create(ApiModule module,
      Provider<Application> applicationProvider, Provider<CacheDirectoryName> cacheDirectoryNameProvider) {
    return new HttpCacheProvider(module, applicationProvider, cacheDirectoryNameProvider);
  }

  public static okhttp3.Cache provideHttpCache(ApiModule instance, Application application,
      CacheDirectoryName cacheDirectoryName) {
    // A null from the module fails here with NullPointerException rather than later at the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpCache(application, cacheDirectoryName));
  }

  @Override
  public okhttp3.Cache get() {
    return provideHttpCache(module, applicationProvider.get(), cacheDirectoryNameProvider.get());
  }
}
