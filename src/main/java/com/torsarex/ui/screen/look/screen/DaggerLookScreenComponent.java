/*
 * Assembles the dependencies of the Look screen. A Builder collects a LookScreen.Module and a
 * RootComponent and refuses to build until both are set, and the constructor then wires every
 * provider once in initialize. Most providers only forward to the matching RootComponent accessor
 * and reject a null result, so every accessor method here returns whatever the root component
 * hands out at call time. Two objects are built locally: a FeedRepository made from the forwarded
 * service and network manager providers, and a LookPresenter made by the module and cached by
 * DoubleCheck, which inject then hands, with the navigation presenter, to a Look.
 */
package com.torsarex.ui.screen.look.screen;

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
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.FeedRepository_Factory;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.ui.screen.look.Look;
import com.torsarex.ui.screen.look.LookPresenter;
import com.torsarex.ui.screen.look.Look_MembersInjector;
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

/**
 * Each instance owns one presenter cache, so all Look views injected through the same instance
 * share one LookPresenter, while a second instance built from the same RootComponent creates its
 * own. Fields are assigned only in initialize and are not reassigned afterwards.
 */
public final class DaggerLookScreenComponent implements LookScreenComponent {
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

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<Garlavo> garlavoProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<UrlHelper> urlHelperProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<ModelViewFactory> viewFactoryProvider;

  /**
   * Produces a new FeedRepository on each get; it is read only by the presenter factory, so one
   * FeedRepository exists per presenter created.
   */
  private Provider<FeedRepository> feedRepositoryProvider;

  /**
   * Caching wrapper around the module's providesPresenter; inside this class only the Look members
   * injector reads it.
   */
  private Provider<LookPresenter> providesPresenterProvider;

  /**
   * Created last in initialize and used only by inject.
   */
  private MembersInjector<Look> lookMembersInjector;

  /**
   * Private so that only Builder.build can create an instance, after it has checked both fields,
   * which lets initialize read module and rootComponent without null checks.
   */
  private DaggerLookScreenComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; module and rootComponent must both be set, in either order, before
   * build is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The forwarding providers only store the root reference, so their order among themselves is
   * free; the last three assignments read fields set above them and must stay below them, or they
   * would be passed fields that are still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // None of these constructors calls into the root component, so a root accessor that throws
    // only fails once that dependency is first requested through get.
    this.networkReceiverProvider =
        new RootNetworkReceiverProvider(builder.rootComponent);

    this.navigationPresenterProvider =
        new RootNavigationPresenterProvider(builder.rootComponent);

    this.viewFactoryProvider =
        new RootViewFactoryProvider(builder.rootComponent);

    this.toasterProvider =
        new RootToasterProvider(builder.rootComponent);

    this.networkManagerProvider =
        new RootNetworkManagerProvider(builder.rootComponent);

    this.appProvider = new RootAppProvider(builder.rootComponent);

    this.refWatcherProvider =
        new RootRefWatcherProvider(builder.rootComponent);

    this.garlavoProvider =
        new RootGarlavoProvider(builder.rootComponent);

    this.analyticsProvider =
        new RootAnalyticsProvider(builder.rootComponent);

    this.moshiProvider =
        new RootMoshiProvider(builder.rootComponent);

    this.appPreferencesProvider =
        new RootAppPreferencesProvider(builder.rootComponent);

    this.torsaRexServiceProvider =
        new RootTorsaRexServiceProvider(builder.rootComponent);

    this.videoRepositoryProvider =
        new RootVideoRepositoryProvider(builder.rootComponent);

    this.userRepositoryProvider =
        new RootUserRepositoryProvider(builder.rootComponent);

    this.appContextProvider =
        new RootAppContextProvider(builder.rootComponent);

    this.schedulersProvider =
        new RootSchedulersProvider(builder.rootComponent);

    this.authenticationHelperProvider =
        new RootAuthenticationHelperProvider(builder.rootComponent);

    this.entitlementsHelperProvider =
        new RootEntitlementsHelperProvider(builder.rootComponent);

    this.notificationsHelperProvider =
        new RootNotificationsHelperProvider(builder.rootComponent);

    this.rxHelperProvider =
        new RootRxHelperProvider(builder.rootComponent);

    this.subscriptionHelperProvider =
        new RootSubscriptionHelperProvider(builder.rootComponent);

    this.feedResponseMapperProvider =
        new RootFeedResponseMapperProvider(builder.rootComponent);

    this.commonCardMapperProvider =
        new RootCommonCardMapperProvider(builder.rootComponent);

    this.fullCardMapperProvider =
        new RootFullCardMapperProvider(builder.rootComponent);

    this.urlHelperProvider =
        new RootUrlHelperProvider(builder.rootComponent);

    // Must come after torsaRexServiceProvider and networkManagerProvider are assigned. It is not
    // wrapped in DoubleCheck, so no FeedRepository is cached at this level.
    this.feedRepositoryProvider =
        FeedRepository_Factory.create(torsaRexServiceProvider, networkManagerProvider);

    // The first get runs providesPresenter with a fresh FeedRepository and the other six forwarded
    // dependencies, and DoubleCheck returns that same presenter on every later get. For example,
    // injecting two Look views from one component calls providesPresenter once, and both receive
    // the same LookPresenter.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            LookScreen_Module_ProvidesPresenterFactory.create(builder.module, viewFactoryProvider, feedRepositoryProvider, userRepositoryProvider, navigationPresenterProvider, appPreferencesProvider, analyticsProvider, feedResponseMapperProvider));

    // Receives the caching presenter provider rather than the bare factory, which is what makes
    // repeated injection share one presenter.
    this.lookMembersInjector =
        Look_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

  /**
   * Sets the presenter and navigation presenter on the given Look; calling it again repeats the
   * injection with the same cached presenter, while the navigation presenter is requested from the
   * root again on each call.
   */
  @Override
  public void inject(Look look) {
    lookMembersInjector.injectMembers(look);
  }

  /**
   * This accessor and those below satisfy the ApplicationSingletons and RootSingletons contracts
   * by calling get on the matching forwarding provider, so each call reaches the root component
   * and a null from it becomes a NullPointerException.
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
   * Setters return the Builder for chaining, and a later call replaces the earlier value; build
   * can be called more than once, each time producing a separate component with its own presenter
   * cache.
   */
  public static final class Builder {
    private LookScreen.Module module;

    private RootComponent rootComponent;

    private Builder() {}

    /**
     * Checks module before rootComponent, so with neither set the exception names
     * LookScreen.Module, and with only the module set it names RootComponent.
     */
    public LookScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(LookScreen.Module.class.getCanonicalName() 
            + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() 
            + " must be set");
      }
      // The component reads the module and root from this Builder only while it is being
      // constructed, so setter calls made after build do not affect it.
      return new DaggerLookScreenComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, so the IllegalStateException in build only
     * covers a setter that was never called.
     */
    public Builder module(LookScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootComponent(RootComponent rootComponent) {
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }

  /**
   * All forwarding providers below share this shape: they keep the root reference and cache
   * nothing, so whether repeated get calls return the same object is up to the root component.
   */
  private static class RootNetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootComponent;

    RootNetworkReceiverProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkReceiver get() {
      // Turns a null from the root accessor into a NullPointerException carrying the message
      // below, instead of passing null on to a consumer.
      return Preconditions.checkNotNull(
          rootComponent.networkReceiver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by three consumers, navigationPresenter(), the presenter factory and the Look injector,
   * and each get asks the root separately.
   */
  private static class RootNavigationPresenterProvider implements Provider<NavigationPresenter> {
    private final RootComponent rootComponent;

    RootNavigationPresenterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NavigationPresenter get() {
      return Preconditions.checkNotNull(
          rootComponent.navigationPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both viewFactory() and the presenter factory.
   */
  private static class RootViewFactoryProvider implements Provider<ModelViewFactory> {
    private final RootComponent rootComponent;

    RootViewFactoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public ModelViewFactory get() {
      return Preconditions.checkNotNull(
          rootComponent.viewFactory(),
          "Cannot return null from a non-@Nullable component method");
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
          rootComponent.toaster(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Besides networkManager(), this feeds FeedRepository_Factory, so building a FeedRepository asks
   * the root for a NetworkManager.
   */
  private static class RootNetworkManagerProvider implements Provider<NetworkManager> {
    private final RootComponent rootComponent;

    RootNetworkManagerProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkManager get() {
      return Preconditions.checkNotNull(
          rootComponent.networkManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootAppProvider implements Provider<TorsaRexApp> {
    private final RootComponent rootComponent;

    RootAppProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexApp get() {
      return Preconditions.checkNotNull(
          rootComponent.app(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by refWatcher(); no locally built object depends on it.
   */
  private static class RootRefWatcherProvider implements Provider<RefWatcher> {
    private final RootComponent rootComponent;

    RootRefWatcherProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RefWatcher get() {
      return Preconditions.checkNotNull(
          rootComponent.refWatcher(),
          "Cannot return null from a non-@Nullable component method");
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
          rootComponent.garlavo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also an input to the presenter factory, as are the appPreferences, userRepository and
   * feedResponseMapper providers.
   */
  private static class RootAnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootComponent;

    RootAnalyticsProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      return Preconditions.checkNotNull(
          rootComponent.analytics(),
          "Cannot return null from a non-@Nullable component method");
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
          rootComponent.moshi(),
          "Cannot return null from a non-@Nullable component method");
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
          rootComponent.appPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by torsaRexService() and by FeedRepository_Factory, so each new FeedRepository asks the
   * root for the service.
   */
  private static class RootTorsaRexServiceProvider implements Provider<TorsaRexService> {
    private final RootComponent rootComponent;

    RootTorsaRexServiceProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexService get() {
      return Preconditions.checkNotNull(
          rootComponent.torsaRexService(),
          "Cannot return null from a non-@Nullable component method");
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
          rootComponent.videoRepository(),
          "Cannot return null from a non-@Nullable component method");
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
          rootComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Context comes from the root's appContext(); nothing here uses it apart from the
   * appContext() accessor.
   */
  private static class RootAppContextProvider implements Provider<Context> {
    private final RootComponent rootComponent;

    RootAppContextProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          rootComponent.appContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootSchedulersProvider implements Provider<SchedulersProvider> {
    private final RootComponent rootComponent;

    RootSchedulersProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(
          rootComponent.schedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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
          rootComponent.entitlementsHelper(),
          "Cannot return null from a non-@Nullable component method");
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
          rootComponent.notificationsHelper(),
          "Cannot return null from a non-@Nullable component method");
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
          rootComponent.rxHelper(),
          "Cannot return null from a non-@Nullable component method");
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
          rootComponent.subscriptionHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootFeedResponseMapperProvider implements Provider<FeedResponseMapper> {
    private final RootComponent rootComponent;

    RootFeedResponseMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FeedResponseMapper get() {
      return Preconditions.checkNotNull(
          rootComponent.feedResponseMapper(),
          "Cannot return null from a non-@Nullable component method");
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
          rootComponent.commonCardMapper(),
          "Cannot return null from a non-@Nullable component method");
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
          rootComponent.fullCardMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by urlHelper(); no locally built object depends on it.
   */
  private static class RootUrlHelperProvider implements Provider<UrlHelper> {
    private final RootComponent rootComponent;

    RootUrlHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UrlHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.urlHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
