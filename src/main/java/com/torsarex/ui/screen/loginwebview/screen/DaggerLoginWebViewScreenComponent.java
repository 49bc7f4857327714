package com.torsarex.ui.screen.loginwebview.screen;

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
import com.torsarex.repo.AuthenticationRepository_Factory;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.ui.screen.loginwebview.LoginWebView;
import com.torsarex.ui.screen.loginwebview.LoginWebViewPresenter;
import com.torsarex.ui.screen.loginwebview.LoginWebView_MembersInjector;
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
 * Screen-level component that forwards every dependency to the RootComponent it was built with.
 * Apart from the presenter, nothing is cached here. Each accessor asks the root again on every
 * call, so the root decides whether instances are shared.
 */
public final class DaggerLoginWebViewScreenComponent implements LoginWebViewScreenComponent {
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
   * This is the only provider wrapped in DoubleCheck during initialize(). All the others pass
   * straight through to the root on each get().
   */
  private Provider<LoginWebViewPresenter> providesPresenterProvider;

  private MembersInjector<LoginWebView> loginWebViewMembersInjector;

  /**
   * Private so that components are only made through Builder.build(), which has already checked
   * that both inputs are set.
   */
  private DaggerLoginWebViewScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the last two steps depend on order, since they read fields set earlier. The
   * root-component providers are independent of each other and can be reordered. Their
   * constructors only store the reference; rootComponent is first queried when one of their get()
   * methods runs.
   */
  private void initialize(final Builder builder) {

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

    this.feedResponseMapperProvider =
        new RootPrinoTiaResponseMapperProvider(builder.rootComponent);

    this.commonCardMapperProvider = new RootComponentCommonCardMapperProvider(builder.rootComponent);

    this.fullCardMapperProvider = new RootComponentFullCardMapperProvider(builder.rootComponent);

    this.urlHelperProvider = new RootComponentUrlHelperProvider(builder.rootComponent);

    // DoubleCheck keeps the first presenter it creates, so this component hands out one
    // LoginWebViewPresenter for its whole life. Every inject() call, and every view it injects,
    // gets that same instance. Both providers passed in must already be assigned above, because
    // create() receives the field values as they are at this moment, not the fields themselves.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            LoginWebViewScreen_Module_ProvidesPresenterFactory.create(
                builder.module,
                AuthenticationRepository_Factory.create(torsaRexServiceProvider),
                appPreferencesProvider,
                navigationPresenterProvider,
                analyticsProvider,
                notificationsHelperProvider,
                subscriptionHelperProvider,
                entitlementsHelperProvider));

    // This must come after providesPresenterProvider is set, for the same reason. The injector
    // keeps the provider objects it is given here, so a later reassignment of the fields would not
    // reach it.
    this.loginWebViewMembersInjector =
        LoginWebView_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

  @Override
  public TorsaRexAnalytics analytics() {
    // Each accessor delegates to its provider's get(). It returns whatever instance the root hands
    // out at that moment and throws if the root returns null.
    return analyticsProvider.get();
  }

  @Override
  public TorsaRexApp app() {
    // Goes to the root on every call, so repeated calls are only the same object if the root keeps
    // one.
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
  public void inject(LoginWebView loginWebView) {
    // Fills the view's injected members from the scoped presenter provider and the navigation
    // presenter provider. The presenter is the same instance on every call. The navigation
    // presenter is whatever the root returns at that moment.
    loginWebViewMembersInjector.injectMembers(loginWebView);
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
    // The same NavigationPresenter provider also feeds the presenter factory and the members
    // injector. Those callers therefore see whatever the root returns when each one runs.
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

  public static final class Builder {
    /**
     * Both fields stay null until their setters run, and build() checks for that.
     */
    private LoginWebViewScreen.Module module;

    private RootComponent rootComponent;

    private Builder() {}

    /**
     * Both module and rootComponent are required. A missing one fails here with an
     * IllegalStateException naming its class, instead of failing later inside a provider. Each
     * build() call returns a new component with its own presenter, even when the same builder is
     * reused.
     */
    public LoginWebViewScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(LoginWebViewScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor runs initialize() immediately. By the time build() returns, every provider
      // field is assigned and none is null.
      return new DaggerLoginWebViewScreenComponent(this);
    }

    public Builder module(LoginWebViewScreen.Module module) {
      // Null is rejected at once with a NullPointerException. Calling the setter again replaces
      // the earlier module, and build() uses the last one set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootComponent(RootComponent rootComponent) {
      // Same rules as module(): null throws immediately, and the last value set is the one build()
      // uses.
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }

  /**
   * Adapts one RootComponent accessor to Provider so it can be passed to factories and injectors.
   * The classes below follow the same pattern for the other types.
   */
  private static class RootComponentNetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootComponent;

    RootComponentNetworkReceiverProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkReceiver get() {
      // The root is queried on every get(), with no caching here. Because the component method is
      // not marked @Nullable, a null from the root throws a NullPointerException with this
      // message. The same holds for every provider class below.
      return Preconditions.checkNotNull(
          rootComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentNavigationPresenterProvider implements Provider<NavigationPresenter> {
    private final RootComponent rootComponent;

    RootComponentNavigationPresenterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NavigationPresenter get() {
      return Preconditions.checkNotNull(
          rootComponent.navigationPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentViewFactoryProvider implements Provider<ModelViewFactory> {
    private final RootComponent rootComponent;

    RootComponentViewFactoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public ModelViewFactory get() {
      return Preconditions.checkNotNull(
          rootComponent.viewFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentToasterProvider implements Provider<Toaster> {
    private final RootComponent rootComponent;

    RootComponentToasterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Toaster get() {
      return Preconditions.checkNotNull(
          rootComponent.toaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentNetworkManagerProvider implements Provider<NetworkManager> {
    private final RootComponent rootComponent;

    RootComponentNetworkManagerProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkManager get() {
      return Preconditions.checkNotNull(
          rootComponent.networkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentAppProvider implements Provider<TorsaRexApp> {
    private final RootComponent rootComponent;

    RootComponentAppProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexApp get() {
      return Preconditions.checkNotNull(
          rootComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentRefWatcherProvider implements Provider<RefWatcher> {
    private final RootComponent rootComponent;

    RootComponentRefWatcherProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RefWatcher get() {
      return Preconditions.checkNotNull(
          rootComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentGarlavoProvider implements Provider<Garlavo> {
    private final RootComponent rootComponent;

    RootComponentGarlavoProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Garlavo get() {
      return Preconditions.checkNotNull(
          rootComponent.garlavo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentAnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootComponent;

    RootComponentAnalyticsProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      return Preconditions.checkNotNull(
          rootComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentMoshiProvider implements Provider<Moshi> {
    private final RootComponent rootComponent;

    RootComponentMoshiProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Moshi get() {
      return Preconditions.checkNotNull(
          rootComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentAppPreferencesProvider implements Provider<AppPreferences> {
    private final RootComponent rootComponent;

    RootComponentAppPreferencesProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          rootComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentTorsaRexServiceProvider implements Provider<TorsaRexService> {
    private final RootComponent rootComponent;

    RootComponentTorsaRexServiceProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexService get() {
      return Preconditions.checkNotNull(
          rootComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentVideoRepositoryProvider implements Provider<VideoRepository> {
    private final RootComponent rootComponent;

    RootComponentVideoRepositoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public VideoRepository get() {
      return Preconditions.checkNotNull(
          rootComponent.videoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentUserRepositoryProvider implements Provider<UserRepository> {
    private final RootComponent rootComponent;

    RootComponentUserRepositoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          rootComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentAppContextProvider implements Provider<Context> {
    private final RootComponent rootComponent;

    RootComponentAppContextProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          rootComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentSchedulersProvider implements Provider<SchedulersProvider> {
    private final RootComponent rootComponent;

    RootComponentSchedulersProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(
          rootComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentAuthenticationHelperProvider implements Provider<AuthenticationHelper> {
    private final RootComponent rootComponent;

    RootComponentAuthenticationHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AuthenticationHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.authenticationHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentEntitlementsHelperProvider implements Provider<EntitlementsHelper> {
    private final RootComponent rootComponent;

    RootComponentEntitlementsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public EntitlementsHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.entitlementsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentNotificationsHelperProvider implements Provider<NotificationsHelper> {
    private final RootComponent rootComponent;

    RootComponentNotificationsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NotificationsHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.notificationsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentRxHelperProvider implements Provider<RxHelper> {
    private final RootComponent rootComponent;

    RootComponentRxHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RxHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentSubscriptionHelperProvider implements Provider<SubscriptionHelper> {
    private final RootComponent rootComponent;

    RootComponentSubscriptionHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SubscriptionHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.subscriptionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootPrinoTiaResponseMapperProvider implements Provider<FeedResponseMapper> {
    private final RootComponent rootComponent;

    RootPrinoTiaResponseMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FeedResponseMapper get() {
      return Preconditions.checkNotNull(
          rootComponent.feedResponseMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentCommonCardMapperProvider implements Provider<CommonCardMapper> {
    private final RootComponent rootComponent;

    RootComponentCommonCardMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public CommonCardMapper get() {
      return Preconditions.checkNotNull(
          rootComponent.commonCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentFullCardMapperProvider implements Provider<FullCardMapper> {
    private final RootComponent rootComponent;

    RootComponentFullCardMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FullCardMapper get() {
      return Preconditions.checkNotNull(
          rootComponent.fullCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentUrlHelperProvider implements Provider<UrlHelper> {
    private final RootComponent rootComponent;

    RootComponentUrlHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UrlHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
