/*
 * Builds the app's dependency graph from an ApplicationModule and an ApiModule, and hands out its
 * services through the ApplicationComponent accessors and inject methods. The constructor runs
 * initialize once, which wires one Provider per binding, passing providers built earlier as inputs
 * to the ones that depend on them. Bindings wrapped in DoubleCheck.provider are created on first
 * get() and then reused for the life of the component. The others produce a fresh object per
 * get(). Builder must receive both modules before build(), and the modules' factories are only
 * invoked lazily when a provider is first asked for a value.
 */
package com.torsarex.di;

import android.app.Application;
import android.content.Context;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.ApiModule;
import com.torsarex.api.ApiModule_ProvideAuthenticationInterceptorFactory;
import com.torsarex.api.ApiModule_ProvideHttpClientFactory;
import com.torsarex.api.ApiModule_ProvideTorsaRexServiceFactory;
import com.torsarex.api.ApiModule_ProvideOfflineInterceptorFactory;
import com.torsarex.api.ApiModule_ProvideOkHttpCacheFactory;
import com.torsarex.api.ApiModule_ProvideSessionPreferencesFactory;
import com.torsarex.api.ApiModule_ProvideUserAgentInterceptorFactory;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.AuthenticationInterceptor;
import com.torsarex.api.CommonCardMapper;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.EntitlementsHelper_Factory;
import com.torsarex.api.FullCardMapper;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.NetworkManager_Factory;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.OfflineInterceptor;
import com.torsarex.api.SessionPreferences;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.api.UserAgentInterceptor;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.app.TorsaRexApp;
import com.torsarex.app.TorsaRexApp_MembersInjector;
import com.torsarex.repo.ApplicationRepository;
import com.torsarex.repo.ApplicationRepository_Factory;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.repo.AuthenticationRepository_Factory;
import com.torsarex.repo.PurchaseRepository;
import com.torsarex.repo.PurchaseRepository_Factory;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.UserRepository_Factory;
import com.torsarex.repo.VideoRepository;
import com.torsarex.repo.VideoRepository_Factory;
import com.torsarex.service.TorsaRexMessagingService;
import com.torsarex.service.TorsaRexMessagingService_MembersInjector;
import com.torsarex.util.RemoteConfig;
import com.torsarex.util.RemoteConfig_Factory;
import com.torsarex.util.RxHelper;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.UrlHelper;
import com.torsarex.util.garlavo.Garlavo;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Holds every provider as a field so that accessors and member injectors can share the memoized
 * instances created by initialize.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<TorsaRexApp> appProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<Context> appContextProvider;

  private Provider<Garlavo> garlavoProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<TorsaRexAnalytics> torsaRexAnalyticsProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<SessionPreferences> provideSessionPreferencesProvider;

  private Provider<AuthenticationInterceptor> provideAuthenticationInterceptorProvider;

  private Provider<UserAgentInterceptor> provideUserAgentInterceptorProvider;

  private Provider<OfflineInterceptor> provideOfflineInterceptorProvider;

  private Provider<Application> applicationProvider;

  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<TorsaRexService> provideTorsaRexServiceProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<PurchaseRepository> purchaseRepositoryProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<UrlHelper> urlHelperProvider;

  private Provider<ApplicationRepository> applicationRepositoryProvider;

  private Provider<OkHttpClient> providesImageClientProvider;

  private Provider<RemoteConfig> remoteConfigProvider;

  private MembersInjector<TorsaRexApp> torsaRexAppMembersInjector;

  private MembersInjector<TorsaRexMessagingService> torsaRexMessagingServiceMembersInjector;

  /**
   * Private, so build() is the only way in, and it guarantees both modules are non-null before
   * initialize reads them.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives fields assigned on earlier lines, so moving a line
   * above the provider it consumes would pass a null field into that factory. Nothing is
   * constructed here; objects appear only when a provider's get() is first called.
   */
  private void initialize(final Builder builder) {
    // Not wrapped in DoubleCheck, so each get() goes back to the module rather than returning a
    // remembered result; the same holds for appContextProvider below.
    this.appProvider = ApplicationModule_AppFactory.create(builder.applicationModule);
    // DoubleCheck memoizes: the first get() runs the factory under a lock and later calls return
    // that same RefWatcher.
    this.refWatcherProvider =
        DoubleCheck.provider(
            ApplicationModule_RefWatcherFactory.create(builder.applicationModule, appProvider));
    this.appContextProvider = ApplicationModule_AppContextFactory.create(builder.applicationModule);
    this.garlavoProvider =
        DoubleCheck.provider(
            ApplicationModule_GarlavoFactory.create(builder.applicationModule, appContextProvider));
    this.appPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_AppPreferencesFactory.create(
                builder.applicationModule, appContextProvider));
    // Pulls the application and the single AppPreferences, so the analytics instance and
    // everything using appPreferencesProvider see one shared preferences object.
    this.torsaRexAnalyticsProvider =
        DoubleCheck.provider(
            ApplicationModule_TorsaRexAnalyticsFactory.create(
                builder.applicationModule, appProvider, appPreferencesProvider));
    this.provideMoshiProvider =
        DoubleCheck.provider(ApplicationModule_ProvideMoshiFactory.create(builder.applicationModule));
    this.provideSessionPreferencesProvider =
        DoubleCheck.provider(
            ApiModule_ProvideSessionPreferencesFactory.create(
                builder.apiModule, appContextProvider));
    this.provideAuthenticationInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideAuthenticationInterceptorFactory.create(
                builder.apiModule, provideSessionPreferencesProvider));
    this.provideUserAgentInterceptorProvider =
        DoubleCheck.provider(ApiModule_ProvideUserAgentInterceptorFactory.create(builder.apiModule));
    this.provideOfflineInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOfflineInterceptorFactory.create(
                builder.apiModule, appContextProvider));
    // A second, separately memoized binding for the application, distinct from the unscoped
    // appProvider; only the HTTP cache below depends on it.
    this.applicationProvider =
        DoubleCheck.provider(ApplicationModule_ApplicationFactory.create(builder.applicationModule));
    // One Cache instance results, and it is shared by both HTTP clients: provideHttpClientProvider
    // and providesImageClientProvider both receive this same memoized provider.
    this.provideOkHttpCacheProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpCacheFactory.create(builder.apiModule, applicationProvider));
    // The first get() here cascades: it creates the session preferences, all three interceptors
    // and the cache, each memoized, then builds the client once.
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideHttpClientFactory.create(
                builder.apiModule,
                provideAuthenticationInterceptorProvider,
                provideUserAgentInterceptorProvider,
                provideOfflineInterceptorProvider,
                provideOkHttpCacheProvider));
    // The service is built from the shared Moshi and the shared API client, and every repository
    // below receives this one provider.
    this.provideTorsaRexServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideTorsaRexServiceFactory.create(
                builder.apiModule, provideMoshiProvider, provideHttpClientProvider));
    // Unscoped: each get() yields a new repository. All of them share the single TorsaRexService and
    // therefore the single OkHttpClient.
    this.authenticationRepositoryProvider =
        AuthenticationRepository_Factory.create(provideTorsaRexServiceProvider);
    this.rxHelperProvider =
        DoubleCheck.provider(ApplicationModule_RxHelperFactory.create(builder.applicationModule));
    // The helper itself is created once, but it is handed the unscoped repository provider, so any
    // get() it makes on that provider yields a new AuthenticationRepository.
    this.authenticationHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_AuthenticationHelperFactory.create(
                builder.applicationModule,
                appPreferencesProvider,
                authenticationRepositoryProvider,
                rxHelperProvider));
    // Memoized, so the video, user and application repositories all share one NetworkManager,
    // which in turn shares the single analytics and authentication helper.
    this.networkManagerProvider =
        DoubleCheck.provider(
            NetworkManager_Factory.create(
                appPreferencesProvider,
                torsaRexAnalyticsProvider,
                authenticationHelperProvider));
    // Unscoped, like the user, purchase and application repositories: each get() builds a new
    // repository over the shared service and network manager.
    this.videoRepositoryProvider =
        VideoRepository_Factory.create(provideTorsaRexServiceProvider, networkManagerProvider);
    this.userRepositoryProvider =
        UserRepository_Factory.create(provideTorsaRexServiceProvider, networkManagerProvider);
    this.schedulersProvider =
        DoubleCheck.provider(ApplicationModule_SchedulersFactory.create(builder.applicationModule));
    // A single EntitlementsHelper, but its user repository input is the unscoped provider, so it
    // does not share a repository with notificationsHelperProvider.
    this.entitlementsHelperProvider =
        DoubleCheck.provider(
            EntitlementsHelper_Factory.create(
                appPreferencesProvider, userRepositoryProvider, provideMoshiProvider));
    this.notificationsHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_NotificationsHelperFactory.create(
                builder.applicationModule, userRepositoryProvider, rxHelperProvider));
    // In the shown code only the subscription helper consumes this provider.
    this.purchaseRepositoryProvider =
        PurchaseRepository_Factory.create(provideTorsaRexServiceProvider);
    this.subscriptionHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_SubscriptionHelperFactory.create(
                builder.applicationModule,
                purchaseRepositoryProvider,
                appPreferencesProvider,
                rxHelperProvider,
                entitlementsHelperProvider,
                appContextProvider));
    this.feedResponseMapperProvider =
        DoubleCheck.provider(
            ApplicationModule_FeedResponseMapperFactory.create(builder.applicationModule));
    this.commonCardMapperProvider =
        DoubleCheck.provider(ApplicationModule_CommonCardMapperFactory.create(builder.applicationModule));
    this.fullCardMapperProvider =
        DoubleCheck.provider(ApplicationModule_FullCardMapperFactory.create(builder.applicationModule));
    this.urlHelperProvider =
        DoubleCheck.provider(ApplicationModule_UrlHelperFactory.create(builder.applicationModule));
    this.applicationRepositoryProvider =
        ApplicationRepository_Factory.create(provideTorsaRexServiceProvider, networkManagerProvider);
    // A second OkHttpClient for images: it shares the cache, user-agent and offline interceptors
    // with the API client but is not given the authentication interceptor.
    this.providesImageClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesImageClientFactory.create(
                builder.applicationModule,
                provideOkHttpCacheProvider,
                provideUserAgentInterceptorProvider,
                provideOfflineInterceptorProvider));
    // Unscoped, so each TorsaRexApp injection receives its own RemoteConfig, all sharing the one
    // Moshi.
    this.remoteConfigProvider = RemoteConfig_Factory.create(provideMoshiProvider);
    // TorsaRexApp receives a new ApplicationRepository and RemoteConfig here, and the memoized
    // instances for its other fields.
    this.torsaRexAppMembersInjector =
        TorsaRexApp_MembersInjector.create(
            applicationRepositoryProvider,
            appPreferencesProvider,
            torsaRexAnalyticsProvider,
            authenticationHelperProvider,
            providesImageClientProvider,
            remoteConfigProvider,
            garlavoProvider);
    // The messaging service gets only the shared Moshi injected.
    this.torsaRexMessagingServiceMembersInjector =
        TorsaRexMessagingService_MembersInjector.create(provideMoshiProvider);
  }

  /**
   * This and the other accessors backed by DoubleCheck return the same instance on every call; the
   * first call may trigger construction of that object's whole dependency chain.
   */
  @Override
  public TorsaRexAnalytics analytics() {
    return torsaRexAnalyticsProvider.get();
  }

  @Override
  public TorsaRexApp app() {
    // Backed by the unscoped appProvider, so each call asks the module again.
    return appProvider.get();
  }

  @Override
  public Context appContext() {
    return appContextProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  @Override
  public AuthenticationHelper authenticationHelper() {
    return authenticationHelperProvider.get();
  }

  @Override
  public CommonCardMapper commonCardMapper() {
    return commonCardMapperProvider.get();
  }

  @Override
  public EntitlementsHelper entitlementsHelper() {
    return entitlementsHelperProvider.get();
  }

  @Override
  public FeedResponseMapper feedResponseMapper() {
    return feedResponseMapperProvider.get();
  }

  @Override
  public FullCardMapper fullCardMapper() {
    return fullCardMapperProvider.get();
  }

  /**
   * Fills the injectable fields of an instance that already exists; those fields hold nothing
   * injected until this has run. Calling it twice gives the app a second ApplicationRepository and
   * RemoteConfig but the same memoized objects otherwise.
   */
  @Override
  public void inject(TorsaRexApp app) {
    torsaRexAppMembersInjector.injectMembers(app);
  }

  /**
   * Sets the messaging service's Moshi field to the component's single instance.
   */
  @Override
  public void inject(TorsaRexMessagingService messagingService) {
    torsaRexMessagingServiceMembersInjector.injectMembers(messagingService);
  }

  @Override
  public Moshi moshi() {
    return provideMoshiProvider.get();
  }

  @Override
  public TorsaRexService torsaRexService() {
    return provideTorsaRexServiceProvider.get();
  }

  @Override
  public Garlavo garlavo() {
    return garlavoProvider.get();
  }

  @Override
  public NotificationsHelper notificationsHelper() {
    return notificationsHelperProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcherProvider.get();
  }

  @Override
  public RxHelper rxHelper() {
    return rxHelperProvider.get();
  }

  @Override
  public SchedulersProvider schedulers() {
    return schedulersProvider.get();
  }

  @Override
  public SubscriptionHelper subscriptionHelper() {
    return subscriptionHelperProvider.get();
  }

  @Override
  public UrlHelper urlHelper() {
    return urlHelperProvider.get();
  }

  /**
   * Calls the constructor directly instead of userRepositoryProvider, with the same effect: a new
   * repository on every call, e.g. two calls give two distinct objects that share one
   * TorsaRexService and one NetworkManager.
   */
  @Override
  public UserRepository userRepository() {
    return new UserRepository(provideTorsaRexServiceProvider.get(), networkManagerProvider.get());
  }

  @Override
  public VideoRepository videoRepository() {
    // Same pattern as userRepository(): a new VideoRepository per call over the shared service and
    // network manager.
    return new VideoRepository(provideTorsaRexServiceProvider.get(), networkManagerProvider.get());
  }

  /**
   * Collects the two modules; both setters return the builder so calls can be chained before
   * build().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private Builder() {}

    /**
     * Preconditions.checkNotNull throws a NullPointerException for a null argument, so a null
     * module is rejected here rather than when build() runs.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Passing null throws immediately, as in apiModule(); calling the setter again replaces the
     * earlier module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Fails fast if either module is missing. For example, omitting applicationModule(...) throws
     * IllegalStateException("com.torsarex.di.ApplicationModule must be set"), and
     * ApplicationModule is checked first, so that message wins when both are missing.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      // Each build() call makes an independent component with its own memoized instances, so
      // objects are only shared within one component.
      return new DaggerApplicationComponent(this);
    }
  }
}
