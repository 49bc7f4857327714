/*
 * Builds the object graph for the API layer. The nested factory checks its arguments and hands
 * them to ComponentImpl, whose initialize wires every provider once, so each accessor afterwards
 * only calls get. Plain arguments are wrapped as fixed-instance providers. The HTTP cache, Moshi
 * and RetrofitClient providers are wrapped in DoubleCheck, so each is created at most once per
 * component, on first request, and then shared. The RetrofitClient provider pulls the Moshi and
 * cache singletons plus the BaseUrl and the scheduler from DefaultNetworkCallSchedulerProvider, so
 * asking for the client first also builds Moshi and the cache.
 */
package app.injection;

import android.app.Application;

import app.query2.BaseUrl;
import app.query2.CacheDirectoryName;

import com.evtetec.net.RetrofitClient;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import java.util.Set;

public final class AppComponent {
  public static ApiComponent.Factory factory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements ApiComponent.Factory {
    @Override
    public ApiComponent create(Application application, CacheDirectoryName config,
        Set<JsonAdapter.Factory> adaptersProvider, Scheduler networkCallScheduler,
        BaseUrl cacheConfig) {
      // The scheduler is the one argument not checked here, so it may be null; initialize accepts
      // that by wrapping it with createNullable.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(config);
      Preconditions.checkNotNull(adaptersProvider);
      Preconditions.checkNotNull(cacheConfig);
      return new ComponentImpl(new ApiModule(), application, config, adaptersProvider, networkCallScheduler, cacheConfig);
    }
  }

  private static final class ComponentImpl implements ApiComponent {
    private final ComponentImpl componentImpl = this;

    private Provider<Application> applicationProvider;

    private Provider<CacheDirectoryName> configProvider;

    private Provider<okhttp3.Cache> provideHttpCacheProvider;

    private Provider<Set<JsonAdapter.Factory>> adaptersProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<BaseUrl> cacheConfigProvider;

    private Provider<Scheduler> networkCallSchedulerProvider;

    private Provider<Scheduler> defaultNetworkCallSchedulerProvider;

    private Provider<RetrofitClient> provideRetrofitClientProvider;

    private final Scheduler config;

    private final ApiModule module;

    private ComponentImpl(ApiModule module, Application application, CacheDirectoryName config,
        Set<JsonAdapter.Factory> adaptersProvider, Scheduler networkCallScheduler,
        BaseUrl cacheConfig) {
      this.module = module;
      // The field named config holds networkCallScheduler, not the CacheDirectoryName argument.
      this.config = networkCallScheduler;
      // The provider fields are not final and every accessor reads them, so initialize has to
      // finish before any getter runs; calling it from the constructor guarantees this.
      initialize(module, application, config, adaptersProvider, networkCallScheduler, cacheConfig);
    }

    private void initialize(final ApiModule module, final Application applicationParam,
        CacheDirectoryName configParam, Set<JsonAdapter.Factory> adaptersProviderParam,
        Scheduler networkCallSchedulerParam, BaseUrl cacheConfigParam) {
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.configProvider = InstanceFactory.create(configParam);
      // Each provider is created only after the providers it takes have been assigned. For
      // example, the cache provider needs applicationProvider and configProvider from the two
      // lines above, and reordering the lines would pass null providers in.
      this.provideHttpCacheProvider = dagger.internal.DoubleCheck.provider(HttpCacheProvider.create(module, applicationProvider, configProvider));
      this.adaptersProvider = InstanceFactory.create(adaptersProviderParam);
      this.provideMoshiProvider = dagger.internal.DoubleCheck.provider(MoshiProvider.create(module, adaptersProvider));
      this.cacheConfigProvider = InstanceFactory.create(cacheConfigParam);
      // createNullable accepts a null scheduler, whereas InstanceFactory.create, used for the
      // other arguments, rejects null.
      this.networkCallSchedulerProvider = InstanceFactory.createNullable(networkCallSchedulerParam);
      // This provider is not wrapped in DoubleCheck, so each get asks
      // DefaultNetworkCallSchedulerProvider again. Here only the RetrofitClient singleton reads
      // it, once, when the client is built.
      this.defaultNetworkCallSchedulerProvider = DefaultNetworkCallSchedulerProvider.create(module, networkCallSchedulerProvider);
      this.provideRetrofitClientProvider = dagger.internal.DoubleCheck.provider(RetrofitClientProvider.create(module, provideMoshiProvider, provideHttpCacheProvider, cacheConfigProvider, defaultNetworkCallSchedulerProvider));
    }

    @Override
    public Moshi getMoshi() {
      return provideMoshiProvider.get();
    }

    @Override
    public Scheduler getNetworkCallScheduler() {
      // Uses the stored scheduler rather than a provider and calls
      // DefaultNetworkCallSchedulerProvider on every invocation, so nothing is cached for this
      // accessor.
      return DefaultNetworkCallSchedulerProvider.defaultNetworkCallScheduler(module, config);
    }

    @Override
    public RetrofitClient getRetrofitClient() {
      // The first call also creates Moshi and the HTTP cache if they do not exist yet; later calls
      // return the same client.
      return provideRetrofitClientProvider.get();
    }

    @Override
    public okhttp3.Cache getHttpCache() {
      return provideHttpCacheProvider.get();
    }
  }
}
