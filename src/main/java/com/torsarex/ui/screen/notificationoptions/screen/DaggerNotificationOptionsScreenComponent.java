/*
 * Builds the dependency graph for the notification options screen from a parent RootComponent and
 * a screen Module. A caller gets a Builder from builder(), supplies both inputs and calls build,
 * which runs initialize once to wire one Provider per dependency. The accessor methods and the
 * Root*Provider wrappers forward each request to the parent on every call and fail on a null
 * result. The presenter is instead built by the module factory and memoized through DoubleCheck.
 * inject hands that memoized presenter to a NotificationOptions view, so every view injected
 * through one component instance shares it.
 */
package com.torsarex.ui.screen.notificationoptions.screen;

import android.content.Context;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.app.TorsaRexApp;
import com.torsarex.app.NetworkReceiver;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.notificationoptions.NotificationOptions;
import com.torsarex.ui.screen.notificationoptions.NotificationOptionsPresenter;
import com.torsarex.ui.screen.notificationoptions.NotificationOptions_MembersInjector;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RxHelper;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.Toaster;
import com.torsarex.util.garlavo.Garlavo;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.api.CommonCardMapper;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.api.FullCardMapper;
import com.torsarex.util.UrlHelper;
import com.squareup.moshi.Moshi;
import com.squareup.leakcanary.RefWatcher;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the notification options screen. Every dependency except the presenter is handed
 * on from the parent RootComponent. Only NotificationOptionsPresenter is built and held
 * here, so each component instance owns one presenter.
 */
public final class DaggerNotificationOptionsScreenComponent implements NotificationOptionsScreenComponent {
  /**
   * Every provider field from here through moshiProvider is assigned once in initialize and never
   * reassigned. Each forwards get() to the matching RootComponent method and caches nothing in
   * this class, so whether two calls yield the same object depends only on the parent.
   */
  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private Provider<ModelViewFactory> viewFactoryProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<TorsaRexApp> appProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<Garlavo> garlavoProvider;

  private Provider<TorsaRexAnalytics> analyticsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<Context> appContextProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<UrlHelper> urlHelperProvider;

  private Provider<Moshi> moshiProvider;

  /**
   * Holds a DoubleCheck wrapper, so the first get() builds the presenter through the module and
   * every later get() on this component returns that same instance.
   */
  private Provider<NotificationOptionsPresenter> providesPresenterProvider;

  /**
   * Created with providesPresenterProvider as its only source, so injecting a view can only supply
   * the single memoized presenter.
   */
  private MembersInjector<NotificationOptions> notificationOptionsMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already confirmed that module
   * and rootActivityComponent are both set before initialize reads them.
   */
  private DaggerNotificationOptionsScreenComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call; one builder can also call build more than once, and each
   * resulting component gets its own presenter.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component, from the constructor. It only creates provider objects: nothing is
   * fetched from the parent and no presenter is built until some get() is called.
   */
  private void initialize(final Builder builder) {

    // Each wrapper keeps a reference to the parent component rather than a snapshot of its
    // objects, so every later get() asks the parent again.
    this.networkReceiverProvider =
        new RootNetworkReceiverProvider(builder.rootActivityComponent);

    this.navigationPresenterProvider =
        new RootNavigationPresenterProvider(builder.rootActivityComponent);

    this.viewFactoryProvider =
        new RootViewFactoryProvider(builder.rootActivityComponent);

    this.toasterProvider =
        new RootToasterProvider(builder.rootActivityComponent);


    this.networkManagerProvider =
        new RootNetworkManagerProvider(builder.rootActivityComponent);

    this.subscriptionHelperProvider =
        new RootSubscriptionHelperProvider(builder.rootActivityComponent);

    this.appProvider =
        new RootAppProvider(builder.rootActivityComponent);

    this.refWatcherProvider =
        new RootRefWatcherProvider(builder.rootActivityComponent);


    this.garlavoProvider =
        new RootGarlavoProvider(builder.rootActivityComponent);

    this.analyticsProvider =
        new RootAnalyticsProvider(builder.rootActivityComponent);


    // appPreferences, torsaRexService, viewFactory, navigationPresenter and analytics are the five
    // providers the presenter factory consumes further down.
    this.appPreferencesProvider =
        new RootAppPreferencesProvider(builder.rootActivityComponent);

    this.torsaRexServiceProvider =
        new RootTorsaRexServiceProvider(builder.rootActivityComponent);

    this.appContextProvider =
        new RootAppContextProvider(builder.rootActivityComponent);

    this.schedulersProvider =
        new RootSchedulersProvider(builder.rootActivityComponent);

    this.authenticationHelperProvider =
        new RootAuthenticationHelperProvider(builder.rootActivityComponent);

    this.notificationsHelperProvider =
        new RootNotificationsHelperProvider(builder.rootActivityComponent);

    // These wrappers follow the same forwarding pattern as those above; within this class they
    // feed only the accessor methods, since the presenter factory takes none of them.
    this.rxHelperProvider = new RootRxHelperProvider(builder.rootActivityComponent);
    this.entitlementsHelperProvider = new RootEntitlementsHelperProvider(builder.rootActivityComponent);
    this.userRepositoryProvider = new RootUserRepositoryProvider(builder.rootActivityComponent);
    this.videoRepositoryProvider = new RootVideoRepositoryProvider(builder.rootActivityComponent);
    this.commonCardMapperProvider = new RootCommonCardMapperProvider(builder.rootActivityComponent);
    this.feedResponseMapperProvider = new RootFeedResponseMapperProvider(builder.rootActivityComponent);
    this.fullCardMapperProvider = new RootFullCardMapperProvider(builder.rootActivityComponent);
    this.urlHelperProvider = new RootUrlHelperProvider(builder.rootActivityComponent);
    this.moshiProvider = new RootMoshiProvider(builder.rootActivityComponent);

    // Must stay after the five providers it receives are assigned, because the factory stores the
    // field values current at this point. Moving this block earlier would hand it null providers,
    // which would fail on the first get(). DoubleCheck makes the result lazy and memoized:
    // injecting two NotificationOptions views through one component calls providesPresenter once
    // and gives both views the same presenter.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            NotificationOptionsScreen_Module_ProvidesPresenterFactory.create(
                builder.module,
                viewFactoryProvider,
                torsaRexServiceProvider,
                navigationPresenterProvider,
                appPreferencesProvider,
                analyticsProvider));

    // Has to follow the presenter wiring, since it captures whatever providesPresenterProvider
    // holds at this moment.
    this.notificationOptionsMembersInjector =
        NotificationOptions_MembersInjector.create(providesPresenterProvider);
  }

  /**
   * Each accessor below calls get() on its provider at call time, so it reaches the parent on
   * every call and throws NullPointerException if the parent returns null; no value is stored in
   * this component.
   */
  @Override
  public NetworkReceiver networkReceiver() {
    return networkReceiverProvider.get();
  }

  @Override
  public NavigationPresenter navigationPresenter() {
    return navigationPresenterProvider.get();
  }

  @Override
  public ModelViewFactory viewFactory() {
    return viewFactoryProvider.get();
  }

  @Override
  public Toaster toaster() {
    return toasterProvider.get();
  }

  @Override
  public NetworkManager networkManager() {
    return networkManagerProvider.get();
  }

  @Override
  public SubscriptionHelper subscriptionHelper() {
    return subscriptionHelperProvider.get();
  }

  @Override
  public TorsaRexApp app() {
    return appProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcherProvider.get();
  }

  @Override
  public Garlavo garlavo() {
    return garlavoProvider.get();
  }

  @Override
  public TorsaRexAnalytics analytics() {
    return analyticsProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  /**
   * Draws from the same provider the presenter factory was given, so this accessor and the
   * presenter obtain TorsaRexService from one source.
   */
  @Override
  public TorsaRexService torsaRexService() {
    return torsaRexServiceProvider.get();
  }

  @Override
  public Context appContext() {
    return appContextProvider.get();
  }

  @Override
  public SchedulersProvider schedulers() {
    return schedulersProvider.get();
  }

  @Override
  public AuthenticationHelper authenticationHelper() {
    return authenticationHelperProvider.get();
  }

  @Override
  public NotificationsHelper notificationsHelper() {
    return notificationsHelperProvider.get();
  }

  @Override
  public RxHelper rxHelper() {
    return rxHelperProvider.get();
  }

  @Override
  public EntitlementsHelper entitlementsHelper() {
    return entitlementsHelperProvider.get();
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
  public CommonCardMapper commonCardMapper() {
    return commonCardMapperProvider.get();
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
  public UrlHelper urlHelper() {
    return urlHelperProvider.get();
  }

  @Override
  public Moshi moshi() {
    return moshiProvider.get();
  }

  /**
   * Delegates to the members injector, which reads the presenter from the DoubleCheck provider.
   * The first inject on a component builds the presenter, and later calls reuse it.
   */
  @Override
  public void inject(NotificationOptions notificationOptions) {
    notificationOptionsMembersInjector.injectMembers(notificationOptions);
  }

  /**
   * Collects the two required inputs. Both setters reject null at once with NullPointerException,
   * and build rejects a value that was never set with IllegalStateException naming the missing
   * type.
   */
  public static final class Builder {
    private NotificationOptionsScreen.Module module;

    private RootComponent rootActivityComponent;

    /**
     * Private, so a Builder is only obtained through
     * DaggerNotificationOptionsScreenComponent.builder().
     */
    private Builder() {}

    /**
     * Checks module before rootActivityComponent, so if both are missing the message names the
     * Module class. The builder itself is passed to the constructor so initialize can read both
     * fields directly.
     */
    public NotificationOptionsScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(NotificationOptionsScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationOptionsScreenComponent(this);
    }

    /**
     * Calling this again replaces the earlier module; build uses the last value set.
     */
    public Builder module(NotificationOptionsScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * As with module, the last non-null value set is the one build passes on.
     */
    public Builder rootActivityComponent(RootComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }

  /**
   * Forwards get() to networkReceiver() on the parent each time. checkNotNull turns a null from
   * the parent into a NullPointerException carrying the message below, at the moment of the
   * request.
   */
  private static class RootNetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootActivityComponent;

    RootNetworkReceiverProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NetworkReceiver get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.networkReceiver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding and null check against navigationPresenter(); its value is also one of the
   * presenter's five inputs.
   */
  private static class RootNavigationPresenterProvider implements Provider<NavigationPresenter> {
    private final RootComponent rootActivityComponent;

    RootNavigationPresenterProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NavigationPresenter get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.navigationPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against viewFactory(); also passed to the presenter factory as its first
   * argument.
   */
  private static class RootViewFactoryProvider implements Provider<ModelViewFactory> {
    private final RootComponent rootActivityComponent;

    RootViewFactoryProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public ModelViewFactory get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.viewFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against toaster(); reached only through the toaster() accessor.
   */
  private static class RootToasterProvider implements Provider<Toaster> {
    private final RootComponent rootActivityComponent;

    RootToasterProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Toaster get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.toaster(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against networkManager(); reached only through its accessor.
   */
  private static class RootNetworkManagerProvider implements Provider<NetworkManager> {
    private final RootComponent rootActivityComponent;

    RootNetworkManagerProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NetworkManager get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.networkManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against subscriptionHelper().
   */
  private static class RootSubscriptionHelperProvider implements Provider<SubscriptionHelper> {
    private final RootComponent rootActivityComponent;

    RootSubscriptionHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public SubscriptionHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.subscriptionHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against app(), returning the parent's TorsaRexApp.
   */
  private static class RootAppProvider implements Provider<TorsaRexApp> {
    private final RootComponent rootActivityComponent;

    RootAppProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexApp get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.app(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against refWatcher().
   */
  private static class RootRefWatcherProvider implements Provider<RefWatcher> {
    private final RootComponent rootActivityComponent;

    RootRefWatcherProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public RefWatcher get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.refWatcher(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against garlavo().
   */
  private static class RootGarlavoProvider implements Provider<Garlavo> {
    private final RootComponent rootActivityComponent;

    RootGarlavoProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Garlavo get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.garlavo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against analytics(); this value is the presenter factory's last argument.
   */
  private static class RootAnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootActivityComponent;

    RootAnalyticsProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.analytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against appPreferences(); also a presenter input.
   */
  private static class RootAppPreferencesProvider implements Provider<AppPreferences> {
    private final RootComponent rootActivityComponent;

    RootAppPreferencesProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.appPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against torsaRexService(); also a presenter input, shared with the
   * torsaRexService() accessor.
   */
  private static class RootTorsaRexServiceProvider implements Provider<TorsaRexService> {
    private final RootComponent rootActivityComponent;

    RootTorsaRexServiceProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexService get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.torsaRexService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against appContext(), returning the parent's Context.
   */
  private static class RootAppContextProvider implements Provider<Context> {
    private final RootComponent rootActivityComponent;

    RootAppContextProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.appContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against schedulers().
   */
  private static class RootSchedulersProvider implements Provider<SchedulersProvider> {
    private final RootComponent rootActivityComponent;

    RootSchedulersProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.schedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against authenticationHelper().
   */
  private static class RootAuthenticationHelperProvider implements Provider<AuthenticationHelper> {
    private final RootComponent rootActivityComponent;

    RootAuthenticationHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public AuthenticationHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.authenticationHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against notificationsHelper().
   */
  private static class RootNotificationsHelperProvider implements Provider<NotificationsHelper> {
    private final RootComponent rootActivityComponent;

    RootNotificationsHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NotificationsHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.notificationsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against rxHelper().
   */
  private static class RootRxHelperProvider implements Provider<RxHelper> {
    private final RootComponent rootActivityComponent;

    RootRxHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public RxHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.rxHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }


  /**
   * Same pattern against entitlementsHelper().
   */
  private static class RootEntitlementsHelperProvider implements Provider<EntitlementsHelper> {
    private final RootComponent rootActivityComponent;

    RootEntitlementsHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public EntitlementsHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.entitlementsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against userRepository().
   */
  private static class RootUserRepositoryProvider implements Provider<UserRepository> {
    private final RootComponent rootActivityComponent;

    RootUserRepositoryProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against videoRepository().
   */
  private static class RootVideoRepositoryProvider implements Provider<VideoRepository> {
    private final RootComponent rootActivityComponent;

    RootVideoRepositoryProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public VideoRepository get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.videoRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against commonCardMapper().
   */
  private static class RootCommonCardMapperProvider implements Provider<CommonCardMapper> {
    private final RootComponent rootActivityComponent;

    RootCommonCardMapperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public CommonCardMapper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.commonCardMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against feedResponseMapper().
   */
  private static class RootFeedResponseMapperProvider implements Provider<FeedResponseMapper> {
    private final RootComponent rootActivityComponent;

    RootFeedResponseMapperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public FeedResponseMapper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.feedResponseMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against fullCardMapper().
   */
  private static class RootFullCardMapperProvider implements Provider<FullCardMapper> {
    private final RootComponent rootActivityComponent;

    RootFullCardMapperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public FullCardMapper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.fullCardMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against urlHelper().
   */
  private static class RootUrlHelperProvider implements Provider<UrlHelper> {
    private final RootComponent rootActivityComponent;

    RootUrlHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public UrlHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.urlHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern against moshi(), the last of the forwarded dependencies.
   */
  private static class RootMoshiProvider implements Provider<Moshi> {
    private final RootComponent rootActivityComponent;

    RootMoshiProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Moshi get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.moshi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
