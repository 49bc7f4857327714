/*
 * Dagger component for the splash screen that supplies dependencies by delegating to an
 * ApplicationComponent given through the Builder. initialize wraps each application-component
 * accessor in a small Provider class. Each provision method calls its provider, which calls the
 * application component on every request and rejects a null result. inject hands a SplashActivity
 * to a members injector that fills it from four of those providers. build throws unless
 * applicationComponent was set first.
 */
package com.torsarex.ui.activity;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.CommonCardMapper;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.FullCardMapper;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.app.TorsaRexApp;
import com.torsarex.di.ApplicationComponent;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.util.RxHelper;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.UrlHelper;
import com.torsarex.util.garlavo.Garlavo;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerSplashActivityComponent implements SplashActivityComponent {
  /**
   * Each Provider field wraps one ApplicationComponent accessor; all are assigned once in
   * initialize and not changed afterwards.
   */
  private Provider<TorsaRexAnalytics> analyticsProvider;

  private Provider<TorsaRexApp> appProvider;

  private Provider<Context> appContextProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<Garlavo> garlavoProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<UrlHelper> urlHelperProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  /**
   * Assigned last in initialize because create captures the provider references passed to it;
   * building it before those four fields are set would hand it nulls.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that
   * applicationComponent is set.
   */
  private DaggerSplashActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The wrapper constructors only store the component and call none of its methods, so each
   * dependency is first fetched when a provision method or inject asks for it.
   */
  private void initialize(final Builder builder) {

    this.appProvider = new AppFactory(builder.applicationComponent);
    this.refWatcherProvider = new RefWatcherFactory(builder.applicationComponent);
    this.garlavoProvider = new GarlavoFactory(builder.applicationComponent);
    this.analyticsProvider = new AnalyticsFactory(builder.applicationComponent);
    this.moshiProvider = new MoshiFactory(builder.applicationComponent);
    this.appPreferencesProvider = new AppPreferencesFactory(builder.applicationComponent);
    this.torsaRexServiceProvider = new TorsaRexServiceFactory(builder.applicationComponent);
    this.videoRepositoryProvider = new VideoRepositoryFactory(builder.applicationComponent);
    this.userRepositoryProvider = new UserRepositoryFactory(builder.applicationComponent);
    this.appContextProvider = new AppContextFactory(builder.applicationComponent);
    this.schedulersProvider = new SchedulersFactory(builder.applicationComponent);
    this.authenticationHelperProvider = new AuthenticationHelperFactory(builder.applicationComponent);
    this.entitlementsHelperProvider = new EntitlementsHelperFactory(builder.applicationComponent);
    this.notificationsHelperProvider = new NotificationsHelperFactory(builder.applicationComponent);
    this.rxHelperProvider = new RxHelperFactory(builder.applicationComponent);
    this.subscriptionHelperProvider = new SubscriptionHelperFactory(builder.applicationComponent);
    this.feedResponseMapperProvider = new FeedResponseMapperFactory(builder.applicationComponent);
    this.commonCardMapperProvider = new CommonCardMapperFactory(builder.applicationComponent);
    this.fullCardMapperProvider = new FullCardMapperFactory(builder.applicationComponent);
    this.urlHelperProvider = new UrlHelperFactory(builder.applicationComponent);
    // Arguments must follow create's parameter order; because the four types differ, a mix-up
    // fails to compile instead of injecting the wrong object.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            authenticationHelperProvider,
            appPreferencesProvider,
            subscriptionHelperProvider,
            entitlementsHelperProvider);
  }

  /**
   * None of the provision methods caches. Each call goes back to ApplicationComponent, and whether
   * the same instance comes back depends on how that component scopes it.
   */
  @Override
  public TorsaRexAnalytics analytics() {
    return analyticsProvider.get();
  }

  @Override
  public TorsaRexApp app() {
    // Separate from appContext(): this returns the TorsaRexApp type, while appContext() returns
    // whatever Context the application component supplies.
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
   * Fills the activity from the authenticationHelper, appPreferences, subscriptionHelper and
   * entitlementsHelper providers; the other providers are reached only through the provision
   * methods.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public Moshi moshi() {
    return moshiProvider.get();
  }

  @Override
  public TorsaRexService torsaRexService() {
    return torsaRexServiceProvider.get();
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

  /**
   * The method name differs from its type; it is served through ApplicationComponent.schedulers().
   */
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

  @Override
  public UserRepository userRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public VideoRepository videoRepository() {
    return videoRepositoryProvider.get();
  }

  /**
   * Holds the one required dependency. build may be called more than once, and each call returns a
   * new component sharing the same application component.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public SplashActivityComponent build() {
      // A missing component fails here with an IllegalStateException naming ApplicationComponent's
      // canonical class name, instead of a null dereference later inside a factory.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashActivityComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // checkNotNull throws NullPointerException on null, so a null is never stored and build's
      // check only catches a setter that was never called.
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Every nested factory follows one pattern: keep the ApplicationComponent and, on get(), call
   * one accessor, throwing NullPointerException with the shown message if it returns null. This
   * one backs analytics().
   */
  private static class AnalyticsFactory implements Provider<TorsaRexAnalytics> {
    private final ApplicationComponent applicationComponent;

    AnalyticsFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      // checkNotNull returns its argument unchanged when non-null, so the provider passes the
      // application component's object straight through.
      return checkNotNull(applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs appPreferences() and is also one of the four providers given to SplashActivity's
   * injector.
   */
  private static class AppPreferencesFactory implements Provider<AppPreferences> {
    private final ApplicationComponent applicationComponent;

    AppPreferencesFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppPreferences get() {
      return checkNotNull(applicationComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the Context from ApplicationComponent.appContext(), kept apart from AppFactory's
   * TorsaRexApp.
   */
  private static class AppContextFactory implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    AppContextFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return checkNotNull(applicationComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves app(), typed as TorsaRexApp instead of plain Context.
   */
  private static class AppFactory implements Provider<TorsaRexApp> {
    private final ApplicationComponent applicationComponent;

    AppFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TorsaRexApp get() {
      return checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Handed to SplashActivity_MembersInjector, so a null from authenticationHelper() surfaces as a
   * NullPointerException during inject, not at component build time.
   */
  private static class AuthenticationHelperFactory implements Provider<AuthenticationHelper> {
    private final ApplicationComponent applicationComponent;

    AuthenticationHelperFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthenticationHelper get() {
      return checkNotNull(applicationComponent.authenticationHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs commonCardMapper() by calling the accessor of the same name on each request.
   */
  private static class CommonCardMapperFactory implements Provider<CommonCardMapper> {
    private final ApplicationComponent applicationComponent;

    CommonCardMapperFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CommonCardMapper get() {
      return checkNotNull(applicationComponent.commonCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also feeds SplashActivity's injector; a null entitlements helper fails at inject time.
   */
  private static class EntitlementsHelperFactory implements Provider<EntitlementsHelper> {
    private final ApplicationComponent applicationComponent;

    EntitlementsHelperFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EntitlementsHelper get() {
      return checkNotNull(applicationComponent.entitlementsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs feedResponseMapper(); the result is fetched lazily on each call.
   */
  private static class FeedResponseMapperFactory implements Provider<FeedResponseMapper> {
    private final ApplicationComponent applicationComponent;

    FeedResponseMapperFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FeedResponseMapper get() {
      return checkNotNull(applicationComponent.feedResponseMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs fullCardMapper() with the same null check as the other wrappers.
   */
  private static class FullCardMapperFactory implements Provider<FullCardMapper> {
    private final ApplicationComponent applicationComponent;

    FullCardMapperFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FullCardMapper get() {
      return checkNotNull(applicationComponent.fullCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs moshi(), fetching the application component's Moshi on each call.
   */
  private static class MoshiFactory implements Provider<Moshi> {
    private final ApplicationComponent applicationComponent;

    MoshiFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Moshi get() {
      return checkNotNull(applicationComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs torsaRexService() by delegating to the application component accessor of the same name.
   */
  private static class TorsaRexServiceFactory implements Provider<TorsaRexService> {
    private final ApplicationComponent applicationComponent;

    TorsaRexServiceFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TorsaRexService get() {
      return checkNotNull(applicationComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs garlavo() by calling the accessor of the same name.
   */
  private static class GarlavoFactory implements Provider<Garlavo> {
    private final ApplicationComponent applicationComponent;

    GarlavoFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Garlavo get() {
      return checkNotNull(applicationComponent.garlavo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs notificationsHelper(); no instance is held here between calls.
   */
  private static class NotificationsHelperFactory implements Provider<NotificationsHelper> {
    private final ApplicationComponent applicationComponent;

    NotificationsHelperFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NotificationsHelper get() {
      return checkNotNull(applicationComponent.notificationsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs refWatcher() by delegating to the application component, like the other wrappers.
   */
  private static class RefWatcherFactory implements Provider<RefWatcher> {
    private final ApplicationComponent applicationComponent;

    RefWatcherFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RefWatcher get() {
      return checkNotNull(applicationComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs rxHelper(), calling ApplicationComponent.rxHelper() on every get().
   */
  private static class RxHelperFactory implements Provider<RxHelper> {
    private final ApplicationComponent applicationComponent;

    RxHelperFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxHelper get() {
      return checkNotNull(applicationComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Named SchedulersFactory but provides a SchedulersProvider obtained from
   * ApplicationComponent.schedulers().
   */
  private static class SchedulersFactory implements Provider<SchedulersProvider> {
    private final ApplicationComponent applicationComponent;

    SchedulersFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulersProvider get() {
      return checkNotNull(applicationComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The last of the four providers given to SplashActivity's injector; it also backs
   * subscriptionHelper().
   */
  private static class SubscriptionHelperFactory implements Provider<SubscriptionHelper> {
    private final ApplicationComponent applicationComponent;

    SubscriptionHelperFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SubscriptionHelper get() {
      return checkNotNull(applicationComponent.subscriptionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs urlHelper() with the same null check as the other wrappers.
   */
  private static class UrlHelperFactory implements Provider<UrlHelper> {
    private final ApplicationComponent applicationComponent;

    UrlHelperFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UrlHelper get() {
      return checkNotNull(applicationComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs userRepository(); the repository's lifetime is decided by the application component, not
   * here.
   */
  private static class UserRepositoryFactory implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs videoRepository(), the final wrapper, following the same delegate-and-check pattern.
   */
  private static class VideoRepositoryFactory implements Provider<VideoRepository> {
    private final ApplicationComponent applicationComponent;

    VideoRepositoryFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VideoRepository get() {
      return checkNotNull(applicationComponent.videoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
