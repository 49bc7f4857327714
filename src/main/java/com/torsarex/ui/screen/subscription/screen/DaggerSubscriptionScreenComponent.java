/*
 * Assembles the subscription screen's object graph on top of an existing RootComponent. initialize
 * wraps each RootComponent accessor in a small Provider and derives a RemoteConfig provider from
 * the Moshi one. Six of these providers are combined into a DoubleCheck-cached
 * SubscriptionPresenter provider, which, together with the navigation provider, feeds the
 * Subscription members injector. The public accessors just call get() on their provider, so every
 * call reaches back into RootComponent, and only the presenter is cached here. Instances come only
 * from Builder, which requires both the screen module and the RootComponent before build()
 * succeeds.
 */
package com.torsarex.ui.screen.subscription.screen;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.CommonCardMapper;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.FullCardMapper;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.app.TorsaRexApp;
import com.torsarex.app.NetworkReceiver;
import com.torsarex.di.RootComponent;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.ui.screen.subscription.Subscription;
import com.torsarex.ui.screen.subscription.SubscriptionPresenter;
import com.torsarex.ui.screen.subscription.Subscription_MembersInjector;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RemoteConfig;
import com.torsarex.util.RemoteConfig_Factory;
import com.torsarex.util.RxHelper;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.Toaster;
import com.torsarex.util.UrlHelper;
import com.torsarex.util.garlavo.Garlavo;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Each component instance holds its own presenter provider, so two components built by separate
 * build() calls never share a presenter.
 */
public final class DaggerSubscriptionScreenComponent implements SubscriptionScreenComponent {
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<TorsaRexAnalytics> analyticsProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<Context> appContextProvider;

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<Garlavo> garlavoProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<TorsaRexApp> appProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  /**
   * Built from moshiProvider through RemoteConfig_Factory and not wrapped in DoubleCheck, so this
   * component adds no caching of its own for it; in the code shown it is consumed only by the
   * presenter provider.
   */
  private Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and every later get() on this
   * component returns that same instance.
   */
  private Provider<SubscriptionPresenter> providesPresenterProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<UrlHelper> urlHelperProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<ModelViewFactory> viewFactoryProvider;

  /**
   * Built from the presenter provider and the navigation provider; inject delegates to it.
   */
  private MembersInjector<Subscription> subscriptionMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing module or
   * RootComponent; initialize can therefore read both builder fields without null checks.
   */
  private DaggerSubscriptionScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because SubscriptionScreen_Module_ProvidesPresenterFactory.create,
   * RemoteConfig_Factory.create and Subscription_MembersInjector.create receive the field values
   * current at the moment of the call. Every provider they take must be assigned above them. For
   * example, moving the moshiProvider assignment below remoteConfigProvider would hand
   * RemoteConfig_Factory the field's default null.
   */
  private void initialize(final Builder builder) {
    // These wrappers only store the RootComponent and call nothing on it yet. Building the
    // component therefore does no lookups, and a null binding surfaces at the first get() instead.
    this.networkReceiverProvider =
        new RootComponentNetworkReceiverProvider(builder.rootComponent);
    this.navigationPresenterProvider =
        new RootComponentNavigationPresenterProvider(builder.rootComponent);
    this.viewFactoryProvider = new RootComponentViewFactoryProvider(builder.rootComponent);
    this.toasterProvider = new RootComponentToasterProvider(builder.rootComponent);
    this.networkManagerProvider = new RootComponentNetworkManagerProvider(builder.rootComponent);
    this.appProvider = new RootComponentAppProvider(builder.rootComponent);
    this.refWatcherProvider = new RootComponentRefWatcherProvider(builder.rootComponent);
    this.garlavoProvider = new RootComponentGarlavoProvider(builder.rootComponent);
    this.analyticsProvider = new RootComponentAnalyticsProvider(builder.rootComponent);
    this.moshiProvider = new RootComponentMoshiProvider(builder.rootComponent);
    this.appPreferencesProvider = new RootComponentAppPreferencesProvider(builder.rootComponent);
    this.torsaRexServiceProvider = new RootComponentTorsaRexServiceProvider(builder.rootComponent);
    this.videoRepositoryProvider = new RootComponentVideoRepositoryProvider(builder.rootComponent);
    this.userRepositoryProvider = new RootComponentUserRepositoryProvider(builder.rootComponent);
    this.appContextProvider = new RootComponentAppContextProvider(builder.rootComponent);
    this.schedulersProvider = new RootComponentSchedulersProvider(builder.rootComponent);
    this.authenticationHelperProvider =
        new RootComponentAuthenticationHelperProvider(builder.rootComponent);
    this.entitlementsHelperProvider =
        new RootComponentEntitlementsHelperProvider(builder.rootComponent);
    this.notificationsHelperProvider =
        new RootComponentNotificationsHelperProvider(builder.rootComponent);
    this.rxHelperProvider = new RootComponentRxHelperProvider(builder.rootComponent);
    this.subscriptionHelperProvider =
        new RootComponentSubscriptionHelperProvider(builder.rootComponent);
    // This field is backed by RootPrinoTiaResponseMapperProvider, which forwards to
    // rootComponent.feedResponseMapper() like the other wrappers.
    this.feedResponseMapperProvider =
        new RootPrinoTiaResponseMapperProvider(builder.rootComponent);
    this.commonCardMapperProvider = new RootComponentCommonCardMapperProvider(builder.rootComponent);
    this.fullCardMapperProvider = new RootComponentFullCardMapperProvider(builder.rootComponent);
    this.urlHelperProvider = new RootComponentUrlHelperProvider(builder.rootComponent);
    // Depends on moshiProvider, which must already be assigned above.
    this.remoteConfigProvider = RemoteConfig_Factory.create(moshiProvider);
    // builder.module is the SubscriptionScreen.Module instance that carries the screen's product,
    // entitlement flag and intercepted screen. The six providers are listed in the same order as
    // the parameters of its providesPresenter method.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            SubscriptionScreen_Module_ProvidesPresenterFactory.create(
                builder.module,
                subscriptionHelperProvider,
                navigationPresenterProvider,
                analyticsProvider,
                networkManagerProvider,
                appPreferencesProvider,
                remoteConfigProvider));
    // The navigation provider is handed to the injector separately from the presenter provider, so
    // the injector has NavigationPresenter available on its own. Both ultimately come from the
    // same rootComponent.navigationPresenter() accessor.
    this.subscriptionMembersInjector =
        Subscription_MembersInjector.create(
            providesPresenterProvider, navigationPresenterProvider);
  }

  /**
   * Like every accessor below except inject, this returns provider.get() with no caching here.
   * Repeated calls return whatever RootComponent returns each time, and a null from RootComponent
   * becomes a NullPointerException at this call.
   */
  @Override
  public TorsaRexAnalytics analytics() {
    return analyticsProvider.get();
  }

  @Override
  public TorsaRexApp app() {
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

  /**
   * Reads through RootPrinoTiaResponseMapperProvider, which wraps
   * rootComponent.feedResponseMapper().
   */
  @Override
  public FeedResponseMapper feedResponseMapper() {
    return feedResponseMapperProvider.get();
  }

  @Override
  public FullCardMapper fullCardMapper() {
    return fullCardMapperProvider.get();
  }

  /**
   * Any presenter the injector obtains comes from the DoubleCheck-wrapped
   * providesPresenterProvider. Every Subscription injected through one component instance
   * therefore sees the same presenter.
   */
  @Override
  public void inject(Subscription subscription) {
    subscriptionMembersInjector.injectMembers(subscription);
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
  public NavigationPresenter navigationPresenter() {
    return navigationPresenterProvider.get();
  }

  @Override
  public NetworkManager networkManager() {
    return networkManagerProvider.get();
  }

  @Override
  public NetworkReceiver networkReceiver() {
    return networkReceiverProvider.get();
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
   * Exposed as schedulers() while the field is named schedulersProvider. The field holds a
   * Provider of SchedulersProvider, not a SchedulersProvider itself.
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
  public Toaster toaster() {
    return toasterProvider.get();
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

  @Override
  public ModelViewFactory viewFactory() {
    return viewFactoryProvider.get();
  }

  /**
   * Setting a value twice keeps the last one. build() may be called more than once, and each call
   * yields a new component with its own presenter cache.
   */
  public static final class Builder {
    private SubscriptionScreen.Module module;

    private RootComponent rootComponent;

    private Builder() {}

    /**
     * Checks module before rootComponent, so when both are missing the exception names
     * SubscriptionScreen.Module.
     */
    public SubscriptionScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            SubscriptionScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubscriptionScreenComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once on null, so null never gets stored. build()
     * then only has to report fields that were never set.
     */
    public Builder module(SubscriptionScreen.Module module) {
      this.module = checkNotNull(module);
      return this;
    }

    /**
     * The RootComponent stored here is shared by every wrapper provider created in initialize.
     */
    public Builder rootComponent(RootComponent rootComponent) {
      this.rootComponent = checkNotNull(rootComponent);
      return this;
    }
  }

  /**
   * Sets the pattern for every nested provider below: keep the RootComponent, and on each get()
   * call the matching accessor, throwing NullPointerException with the given message if it
   * returned null. Nothing is cached, so the lifetime of each object is whatever RootComponent
   * gives it.
   */
  private static class RootComponentAnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootComponent;

    RootComponentAnalyticsProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      // The null check runs on every get(), so a RootComponent that starts returning null later
      // still fails here rather than passing null on to the presenter or a caller.
      return checkNotNull(
          rootComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentAppContextProvider implements Provider<Context> {
    private final RootComponent rootComponent;

    RootComponentAppContextProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Context get() {
      return checkNotNull(
          rootComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * AppPreferences reaches the presenter through this wrapper as well as through appPreferences().
   */
  private static class RootComponentAppPreferencesProvider implements Provider<AppPreferences> {
    private final RootComponent rootComponent;

    RootComponentAppPreferencesProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AppPreferences get() {
      return checkNotNull(
          rootComponent.appPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentAppProvider implements Provider<TorsaRexApp> {
    private final RootComponent rootComponent;

    RootComponentAppProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexApp get() {
      return checkNotNull(
          rootComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentAuthenticationHelperProvider
      implements Provider<AuthenticationHelper> {
    private final RootComponent rootComponent;

    RootComponentAuthenticationHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AuthenticationHelper get() {
      return checkNotNull(
          rootComponent.authenticationHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentCommonCardMapperProvider implements Provider<CommonCardMapper> {
    private final RootComponent rootComponent;

    RootComponentCommonCardMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public CommonCardMapper get() {
      return checkNotNull(
          rootComponent.commonCardMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentEntitlementsHelperProvider
      implements Provider<EntitlementsHelper> {
    private final RootComponent rootComponent;

    RootComponentEntitlementsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public EntitlementsHelper get() {
      return checkNotNull(
          rootComponent.entitlementsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies FeedResponseMapper from rootComponent.feedResponseMapper() and backs
   * feedResponseMapperProvider.
   */
  private static class RootPrinoTiaResponseMapperProvider
      implements Provider<FeedResponseMapper> {
    private final RootComponent rootComponent;

    RootPrinoTiaResponseMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FeedResponseMapper get() {
      return checkNotNull(
          rootComponent.feedResponseMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentFullCardMapperProvider implements Provider<FullCardMapper> {
    private final RootComponent rootComponent;

    RootComponentFullCardMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FullCardMapper get() {
      return checkNotNull(
          rootComponent.fullCardMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Besides the moshi() accessor, this provider is the one RemoteConfig_Factory receives, so any
   * RemoteConfig this component creates gets its Moshi through it.
   */
  private static class RootComponentMoshiProvider implements Provider<Moshi> {
    private final RootComponent rootComponent;

    RootComponentMoshiProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Moshi get() {
      return checkNotNull(
          rootComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentTorsaRexServiceProvider implements Provider<TorsaRexService> {
    private final RootComponent rootComponent;

    RootComponentTorsaRexServiceProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexService get() {
      return checkNotNull(
          rootComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used in three places: the navigationPresenter() accessor, the presenter factory and the
   * Subscription injector.
   */
  private static class RootComponentNavigationPresenterProvider
      implements Provider<NavigationPresenter> {
    private final RootComponent rootComponent;

    RootComponentNavigationPresenterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NavigationPresenter get() {
      return checkNotNull(
          rootComponent.navigationPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * NetworkManager feeds both networkManager() and the presenter factory.
   */
  private static class RootComponentNetworkManagerProvider implements Provider<NetworkManager> {
    private final RootComponent rootComponent;

    RootComponentNetworkManagerProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkManager get() {
      return checkNotNull(
          rootComponent.networkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentNetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootComponent;

    RootComponentNetworkReceiverProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkReceiver get() {
      return checkNotNull(
          rootComponent.networkReceiver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentGarlavoProvider implements Provider<Garlavo> {
    private final RootComponent rootComponent;

    RootComponentGarlavoProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Garlavo get() {
      return checkNotNull(
          rootComponent.garlavo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentNotificationsHelperProvider
      implements Provider<NotificationsHelper> {
    private final RootComponent rootComponent;

    RootComponentNotificationsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NotificationsHelper get() {
      return checkNotNull(
          rootComponent.notificationsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentRefWatcherProvider implements Provider<RefWatcher> {
    private final RootComponent rootComponent;

    RootComponentRefWatcherProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RefWatcher get() {
      return checkNotNull(
          rootComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentRxHelperProvider implements Provider<RxHelper> {
    private final RootComponent rootComponent;

    RootComponentRxHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RxHelper get() {
      return checkNotNull(
          rootComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentSchedulersProvider implements Provider<SchedulersProvider> {
    private final RootComponent rootComponent;

    RootComponentSchedulersProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SchedulersProvider get() {
      return checkNotNull(
          rootComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * SubscriptionHelper is the first argument listed for the presenter factory and is also exposed
   * by subscriptionHelper().
   */
  private static class RootComponentSubscriptionHelperProvider
      implements Provider<SubscriptionHelper> {
    private final RootComponent rootComponent;

    RootComponentSubscriptionHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SubscriptionHelper get() {
      return checkNotNull(
          rootComponent.subscriptionHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentToasterProvider implements Provider<Toaster> {
    private final RootComponent rootComponent;

    RootComponentToasterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Toaster get() {
      return checkNotNull(
          rootComponent.toaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentUrlHelperProvider implements Provider<UrlHelper> {
    private final RootComponent rootComponent;

    RootComponentUrlHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UrlHelper get() {
      return checkNotNull(
          rootComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentUserRepositoryProvider implements Provider<UserRepository> {
    private final RootComponent rootComponent;

    RootComponentUserRepositoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UserRepository get() {
      return checkNotNull(
          rootComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentVideoRepositoryProvider implements Provider<VideoRepository> {
    private final RootComponent rootComponent;

    RootComponentVideoRepositoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public VideoRepository get() {
      return checkNotNull(
          rootComponent.videoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the rest, this only forwards to rootComponent.viewFactory(); it plays no part in building
   * the presenter.
   */
  private static class RootComponentViewFactoryProvider implements Provider<ModelViewFactory> {
    private final RootComponent rootComponent;

    RootComponentViewFactoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public ModelViewFactory get() {
      return checkNotNull(
          rootComponent.viewFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
