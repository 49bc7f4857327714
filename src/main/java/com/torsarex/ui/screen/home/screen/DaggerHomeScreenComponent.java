/*
 * Builds the home screen's dependency graph on top of a parent RootComponent. The Builder collects
 * a HomeScreen.Module and a RootComponent, and build() refuses to continue if either is missing;
 * the private constructor then runs initialize once. Most providers are small adapters that
 * forward get() to the matching RootComponent accessor and reject null, so most public accessors
 * here just pass the parent's objects through on each call. HomePresenter is the one object
 * created here: the module's factory is wrapped in DoubleCheck, so one presenter is shared per
 * component. inject(Home) hands that presenter and the navigation presenter to a Home view through
 * Home_MembersInjector.
 */
package com.torsarex.ui.screen.home.screen;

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
import com.torsarex.ui.screen.home.Home;
import com.torsarex.ui.screen.home.HomePresenter;
import com.torsarex.ui.screen.home.Home_MembersInjector;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RxHelper;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.Toaster;
import com.torsarex.util.UrlHelper;
import com.torsarex.util.garlavo.Garlavo;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeScreenComponent implements HomeScreenComponent {
  /**
   * Like the other Root*Provider-backed fields below, this provider holds no object itself and
   * asks the parent on every get(), so whether callers see one shared instance depends on the
   * parent's scoping, not on this class.
   */
  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private Provider<ModelViewFactory> viewFactoryProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<TorsaRexApp> appProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<Garlavo> garlavoProvider;

  private Provider<TorsaRexAnalytics> analyticsProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<Context> appContextProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<UrlHelper> urlHelperProvider;

  /**
   * Wrapped in DoubleCheck during initialize, so the first get() creates the HomePresenter and
   * every later get(), including those made by homeMembersInjector, returns that same object for
   * the life of this component.
   */
  private Provider<HomePresenter> providesPresenterProvider;

  /**
   * Built from the cached presenter provider and the navigation presenter provider; inject(Home)
   * is its only caller.
   */
  private MembersInjector<Home> homeMembersInjector;

  /**
   * Private, so an instance can only come from Builder.build(), which has already checked that
   * both module and rootComponent are non-null.
   */
  private DaggerHomeScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only builds providers, and calls no parent accessor until something calls get(). Order
   * matters: the navigation presenter and analytics fields must be assigned before the presenter
   * factory is created, and providesPresenterProvider before the members injector, because
   * create() captures the field values at that moment and would otherwise capture null.
   */
  private void initialize(final Builder builder) {

    this.networkReceiverProvider = new RootNetworkReceiverProvider(builder.rootComponent);

    this.navigationPresenterProvider = new RootNavigationPresenterProvider(builder.rootComponent);

    this.viewFactoryProvider = new RootViewFactoryProvider(builder.rootComponent);

    this.toasterProvider = new RootToasterProvider(builder.rootComponent);

    this.networkManagerProvider = new RootNetworkManagerProvider(builder.rootComponent);

    this.appProvider = new RootAppProvider(builder.rootComponent);

    this.refWatcherProvider = new RootRefWatcherProvider(builder.rootComponent);

    this.garlavoProvider = new RootGarlavoProvider(builder.rootComponent);

    this.analyticsProvider = new RootAnalyticsProvider(builder.rootComponent);

    this.moshiProvider = new RootMoshiProvider(builder.rootComponent);

    this.appPreferencesProvider = new RootAppPreferencesProvider(builder.rootComponent);

    this.torsaRexServiceProvider = new RootTorsaRexServiceProvider(builder.rootComponent);

    this.videoRepositoryProvider = new RootVideoRepositoryProvider(builder.rootComponent);

    this.userRepositoryProvider = new RootUserRepositoryProvider(builder.rootComponent);

    this.appContextProvider = new RootAppContextProvider(builder.rootComponent);

    this.schedulersProvider = new RootSchedulersProvider(builder.rootComponent);

    this.authenticationHelperProvider = new RootAuthenticationHelperProvider(builder.rootComponent);

    this.entitlementsHelperProvider = new RootEntitlementsHelperProvider(builder.rootComponent);

    this.notificationsHelperProvider = new RootNotificationsHelperProvider(builder.rootComponent);

    this.rxHelperProvider = new RootRxHelperProvider(builder.rootComponent);

    this.subscriptionHelperProvider = new RootSubscriptionHelperProvider(builder.rootComponent);

    this.feedResponseMapperProvider = new RootFeedResponseMapperProvider(builder.rootComponent);

    this.commonCardMapperProvider = new RootCommonCardMapperProvider(builder.rootComponent);

    this.fullCardMapperProvider = new RootFullCardMapperProvider(builder.rootComponent);

    this.urlHelperProvider = new RootUrlHelperProvider(builder.rootComponent);

    // The factory calls module.providesPresenter with fresh values from both providers, and
    // DoubleCheck keeps the first result, so the presenter keeps the navigation presenter and
    // analytics it got when first requested.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            HomeScreen_Module_ProvidesPresenterFactory.create(
                builder.module, navigationPresenterProvider, analyticsProvider));

    // Uses the shared presenter provider rather than the bare factory, so a Home view injected
    // twice receives the same presenter both times.
    this.homeMembersInjector =
        Home_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

  /**
   * Each accessor below resolves through its provider at call time; if the parent returns null,
   * the caller gets a NullPointerException carrying the "Cannot return null" message instead of a
   * null value.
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

  @Override
  public FeedResponseMapper feedResponseMapper() {
    return feedResponseMapperProvider.get();
  }

  @Override
  public FullCardMapper fullCardMapper() {
    return fullCardMapperProvider.get();
  }

  /**
   * Fills the Home view's members from the cached presenter and a navigation presenter fetched
   * from the parent at this call; the first injection is also what creates the presenter if
   * nothing asked for it earlier.
   */
  @Override
  public void inject(Home home) {
    homeMembersInjector.injectMembers(home);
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
   * Both setters reject null at once, and build() rejects a setter that was never called, so a
   * component never exists without a module or a parent. The setters can be called in any order
   * and repeated, and the last value wins.
   */
  public static final class Builder {
    private HomeScreen.Module module;

    private RootComponent rootComponent;

    private Builder() {}

    /**
     * The error message is built from the canonical class name, for example a missing module gives
     * "com.torsarex.ui.screen.home.screen.HomeScreen.Module must be set"; the module is checked
     * before the parent, so when both are missing only the module is reported.
     */
    public HomeScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(HomeScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; initialize reads module and rootComponent from it and keeps
      // only providers built from them, never the builder.
      return new DaggerHomeScreenComponent(this);
    }

    public Builder module(HomeScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootComponent(RootComponent rootComponent) {
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }

  /**
   * Each Root*Provider class from here on follows the same pattern: keep the parent component and
   * call one of its accessors on every get(), with a null check.
   */
  private static class RootNetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootComponent;

    RootNetworkReceiverProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkReceiver get() {
      // Preconditions.checkNotNull throws NullPointerException with this message when the parent
      // returns null, so the failure shows up here and not later inside the screen's code.
      return Preconditions.checkNotNull(
          rootComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This provider serves three consumers: navigationPresenter(), the presenter factory and the
   * members injector, so each of them asks the parent directly.
   */
  private static class RootNavigationPresenterProvider implements Provider<NavigationPresenter> {
    private final RootComponent rootComponent;

    RootNavigationPresenterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NavigationPresenter get() {
      return Preconditions.checkNotNull(
          rootComponent.navigationPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs viewFactory(); nothing else in this component uses it.
   */
  private static class RootViewFactoryProvider implements Provider<ModelViewFactory> {
    private final RootComponent rootComponent;

    RootViewFactoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public ModelViewFactory get() {
      return Preconditions.checkNotNull(
          rootComponent.viewFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootToasterProvider implements Provider<Toaster> {
    private final RootComponent rootComponent;

    RootToasterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Toaster get() {
      return Preconditions.checkNotNull(
          rootComponent.toaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootNetworkManagerProvider implements Provider<NetworkManager> {
    private final RootComponent rootComponent;

    RootNetworkManagerProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkManager get() {
      return Preconditions.checkNotNull(
          rootComponent.networkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's app object typed as TorsaRexApp, which is separate from the Context
   * served by RootAppContextProvider.
   */
  private static class RootAppProvider implements Provider<TorsaRexApp> {
    private final RootComponent rootComponent;

    RootAppProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexApp get() {
      return Preconditions.checkNotNull(
          rootComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootRefWatcherProvider implements Provider<RefWatcher> {
    private final RootComponent rootComponent;

    RootRefWatcherProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RefWatcher get() {
      return Preconditions.checkNotNull(
          rootComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootGarlavoProvider implements Provider<Garlavo> {
    private final RootComponent rootComponent;

    RootGarlavoProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Garlavo get() {
      return Preconditions.checkNotNull(
          rootComponent.garlavo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both analytics() and the presenter factory; because the presenter is cached after its
   * first creation, it keeps the analytics object from that moment even if the parent later
   * returns a different one.
   */
  private static class RootAnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootComponent;

    RootAnalyticsProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      return Preconditions.checkNotNull(
          rootComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootMoshiProvider implements Provider<Moshi> {
    private final RootComponent rootComponent;

    RootMoshiProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Moshi get() {
      return Preconditions.checkNotNull(
          rootComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootAppPreferencesProvider implements Provider<AppPreferences> {
    private final RootComponent rootComponent;

    RootAppPreferencesProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          rootComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootTorsaRexServiceProvider implements Provider<TorsaRexService> {
    private final RootComponent rootComponent;

    RootTorsaRexServiceProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexService get() {
      return Preconditions.checkNotNull(
          rootComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootVideoRepositoryProvider implements Provider<VideoRepository> {
    private final RootComponent rootComponent;

    RootVideoRepositoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public VideoRepository get() {
      return Preconditions.checkNotNull(
          rootComponent.videoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootUserRepositoryProvider implements Provider<UserRepository> {
    private final RootComponent rootComponent;

    RootUserRepositoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          rootComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Context comes from the parent's appContext() accessor, not from any Context through which
   * this component was looked up.
   */
  private static class RootAppContextProvider implements Provider<Context> {
    private final RootComponent rootComponent;

    RootAppContextProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          rootComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The field it backs is named schedulersProvider, while the accessor that reads it is
   * schedulers().
   */
  private static class RootSchedulersProvider implements Provider<SchedulersProvider> {
    private final RootComponent rootComponent;

    RootSchedulersProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(
          rootComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same null check as the others; only the layout of the call differs.
   */
  private static class RootAuthenticationHelperProvider implements Provider<AuthenticationHelper> {
    private final RootComponent rootComponent;

    RootAuthenticationHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AuthenticationHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.authenticationHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootEntitlementsHelperProvider implements Provider<EntitlementsHelper> {
    private final RootComponent rootComponent;

    RootEntitlementsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public EntitlementsHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.entitlementsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootNotificationsHelperProvider implements Provider<NotificationsHelper> {
    private final RootComponent rootComponent;

    RootNotificationsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NotificationsHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.notificationsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootRxHelperProvider implements Provider<RxHelper> {
    private final RootComponent rootComponent;

    RootRxHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RxHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootSubscriptionHelperProvider implements Provider<SubscriptionHelper> {
    private final RootComponent rootComponent;

    RootSubscriptionHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SubscriptionHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.subscriptionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This mapper and the two card mappers below are simply passed through from the parent; no
   * object built in this component depends on them.
   */
  private static class RootFeedResponseMapperProvider implements Provider<FeedResponseMapper> {
    private final RootComponent rootComponent;

    RootFeedResponseMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FeedResponseMapper get() {
      return Preconditions.checkNotNull(
          rootComponent.feedResponseMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootCommonCardMapperProvider implements Provider<CommonCardMapper> {
    private final RootComponent rootComponent;

    RootCommonCardMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public CommonCardMapper get() {
      return Preconditions.checkNotNull(
          rootComponent.commonCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootFullCardMapperProvider implements Provider<FullCardMapper> {
    private final RootComponent rootComponent;

    RootFullCardMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FullCardMapper get() {
      return Preconditions.checkNotNull(
          rootComponent.fullCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is the last adapter; together with the others it makes every accessor on this component a
   * pass-through to RootComponent, except inject(Home).
   */
  private static class RootUrlHelperProvider implements Provider<UrlHelper> {
    private final RootComponent rootComponent;

    RootUrlHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UrlHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
