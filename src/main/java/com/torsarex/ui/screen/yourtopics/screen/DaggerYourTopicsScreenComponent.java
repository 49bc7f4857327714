/*
 * Builds the object graph for the your-topics screen on top of a RootComponent. The Builder
 * collects a screen module and the root component, and initialize wraps each root accessor it
 * needs in a Provider adapter. It then combines those adapters into an ApplicationRepository
 * provider, a cached YourTopicsPresenter provider and a members injector for YourTopics. Most
 * public methods forward to the root component through the adapters, and every call re-checks that
 * the root did not return null. inject is the one method that writes into another object, filling
 * a YourTopics with the presenter and the navigation presenter.
 */
package com.torsarex.ui.screen.yourtopics.screen;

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
import com.torsarex.repo.ApplicationRepository;
import com.torsarex.repo.ApplicationRepository_Factory;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.ui.screen.yourtopics.YourTopics;
import com.torsarex.ui.screen.yourtopics.YourTopicsPresenter;
import com.torsarex.ui.screen.yourtopics.YourTopics_MembersInjector;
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
 * Instances come only from Builder.build, which refuses to construct one until both the module and
 * the root component are set. Each component holds its own cached presenter, while every other
 * dependency is fetched from the root component each time it is requested.
 */
public final class DaggerYourTopicsScreenComponent implements YourTopicsScreenComponent {
  private Provider<UrlHelper> urlHelperProvider;

  private Provider<TorsaRexAnalytics> analyticsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<Context> appContextProvider;

  /**
   * Unlike its neighbours this is not a root adapter; initialize assembles it from the service and
   * network manager adapters, so the repository comes from this component's own factory rather
   * than from a root accessor.
   */
  private Provider<ApplicationRepository> applicationRepositoryProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<TorsaRexApp> appProvider;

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

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<ModelViewFactory> viewFactoryProvider;

  /**
   * Holds a DoubleCheck wrapper, so the first get() runs the module's providesPresenter and every
   * later get() on this component returns that same instance.
   */
  private Provider<YourTopicsPresenter> providesPresenterProvider;

  /**
   * Fills a YourTopics from the cached presenter provider and the navigation presenter adapter; it
   * is the only field that inject uses.
   */
  private MembersInjector<YourTopics> yourTopicsMembersInjector;

  /**
   * Private, and called only from build after both builder fields were checked, so initialize can
   * read builder.module and builder.rootComponent without its own null checks.
   */
  private DaggerYourTopicsScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the create calls at the end receive the current field values, so the
   * adapters must be assigned before ApplicationRepository_Factory.create reads two of them, and
   * the repository provider before the presenter factory reads it. Moving any of those later
   * assignments above the fields it reads would pass null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // An adapter only stores the root component, so building this component asks the root for
    // nothing; root objects are first requested when some get() runs.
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

    this.authenticationHelperProvider =
        new RootAuthenticationHelperProvider(builder.rootComponent);

    this.entitlementsHelperProvider = new RootEntitlementsHelperProvider(builder.rootComponent);

    this.notificationsHelperProvider = new RootNotificationsHelperProvider(builder.rootComponent);

    this.rxHelperProvider = new RootRxHelperProvider(builder.rootComponent);

    this.subscriptionHelperProvider = new RootSubscriptionHelperProvider(builder.rootComponent);

    this.feedResponseMapperProvider = new RootFeedResponseMapperProvider(builder.rootComponent);

    this.commonCardMapperProvider = new RootCommonCardMapperProvider(builder.rootComponent);

    this.fullCardMapperProvider = new RootFullCardMapperProvider(builder.rootComponent);

    this.urlHelperProvider = new RootUrlHelperProvider(builder.rootComponent);

    // Reads torsaRexServiceProvider and networkManagerProvider, both assigned above; this
    // assignment must stay below them.
    this.applicationRepositoryProvider =
        ApplicationRepository_Factory.create(torsaRexServiceProvider, networkManagerProvider);

    // The factory receives the screen module from the builder plus the navigation presenter,
    // repository, preferences, analytics and user repository providers. For example, two
    // YourTopics views injected by this component see one presenter, while a second component
    // built from a new Builder creates its own.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            YourTopicsScreen_Module_ProvidesPresenterFactory.create(
                builder.module,
                navigationPresenterProvider,
                applicationRepositoryProvider,
                appPreferencesProvider,
                analyticsProvider,
                userRepositoryProvider));

    // Must come after the presenter assignment because it captures providesPresenterProvider as it
    // stands now, and the cached wrapper is what keeps injected views sharing one presenter.
    this.yourTopicsMembersInjector =
        YourTopics_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

  /**
   * Like every accessor below except inject, this stores nothing: each call goes through the
   * adapter to the root component and throws NullPointerException if the root returns null.
   */
  @Override
  public UrlHelper urlHelper() {
    return urlHelperProvider.get();
  }

  @Override
  public TorsaRexAnalytics analytics() {
    return analyticsProvider.get();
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
  public Context appContext() {
    return appContextProvider.get();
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

  /**
   * Delegates to the members injector, which holds the presenter and navigation presenter
   * providers; any presenter drawn through it is the single instance cached by DoubleCheck for
   * this component.
   */
  @Override
  public void inject(YourTopics yourTopics) {
    yourTopicsMembersInjector.injectMembers(yourTopics);
  }

  @Override
  public TorsaRexApp app() {
    return appProvider.get();
  }

  @Override
  public TorsaRexService torsaRexService() {
    return torsaRexServiceProvider.get();
  }

  @Override
  public NavigationPresenter navigationPresenter() {
    // Uses the same adapter that feeds both the presenter factory and the members injector, so all
    // three ask the root component for the navigation presenter.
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
   * Both setters must be called, in any order, before build. Each setter rejects null at once
   * through Preconditions.checkNotNull, so the IllegalStateException in build only fires for a
   * setter that was never called. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private YourTopicsScreen.Module module;

    private RootComponent rootComponent;

    private Builder() {}

    /**
     * Example: builder().rootComponent(root).build() without a module throws
     * IllegalStateException, with the module class's canonical name followed by " must be set".
     * The module is checked first, so when both are missing only the module is reported.
     */
    public YourTopicsScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            YourTopicsScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads the builder's fields during this call, so later setter calls on the same
      // builder do not affect this component, though they do affect a second build from it.
      return new DaggerYourTopicsScreenComponent(this);
    }

    public Builder module(YourTopicsScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootComponent(RootComponent rootComponent) {
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }

  /**
   * Every Root*Provider has this shape. It keeps the root component and, on each get(), calls the
   * matching root method and passes the result through Preconditions.checkNotNull. A null from the
   * root therefore surfaces as a NullPointerException with the message below instead of reaching
   * this screen's objects. No result is cached, so repeated get() calls return whatever the root
   * hands out each time.
   */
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

  /**
   * Besides the analytics accessor, this adapter is passed to the presenter factory.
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

  /**
   * Feeds the navigationPresenter accessor, the presenter factory and the members injector, more
   * consumers than any other adapter here.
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

  /**
   * Also passed to ApplicationRepository_Factory, so each repository the factory creates draws its
   * service from the root component through this adapter.
   */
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

  /**
   * Besides the preferences accessor, this adapter is passed to the presenter factory.
   */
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

  /**
   * Passed to the presenter factory as well as backing the userRepository accessor.
   */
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

  private static class RootNetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootComponent;

    RootNetworkReceiverProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkReceiver get() {
      return Preconditions.checkNotNull(
          rootComponent.networkReceiver(),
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

  /**
   * The second input to ApplicationRepository_Factory, next to the service adapter, besides
   * backing the networkManager accessor.
   */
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
}
