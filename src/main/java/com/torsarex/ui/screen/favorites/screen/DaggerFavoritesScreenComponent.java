/*
 * Builds the favorites screen's dependency component on top of a RootComponent. The Builder
 * collects the root and a FavoritesScreen.Module, and build checks that both are set. The private
 * constructor then runs initialize once to fill every provider field. Each plain dependency is a
 * small nested Provider that asks the root component again on every get and rejects null, so this
 * class adds no caching for them. Only the presenter is made here: the module factory is wrapped
 * in DoubleCheck, giving one FavoritesPresenter per component instance. inject hands a Favorites
 * to a members injector built from the presenter and navigation providers.
 */
package com.torsarex.ui.screen.favorites.screen;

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
import com.torsarex.ui.screen.favorites.Favorites;
import com.torsarex.ui.screen.favorites.FavoritesPresenter;
import com.torsarex.ui.screen.favorites.Favorites_MembersInjector;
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

import javax.inject.Provider;

public final class DaggerFavoritesScreenComponent implements FavoritesScreenComponent {
  /**
   * Every field below is assigned once, in initialize, and never reassigned. Most forward to the
   * root component, while the last two combine some of them.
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

  /**
   * Holds a Provider whose get yields a SchedulersProvider object. The field is named after the
   * schedulers() accessor it serves.
   */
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
   * Memoized by DoubleCheck: the first get builds the presenter through the module, and later gets
   * return that same instance for this component.
   */
  private Provider<FavoritesPresenter> providesPresenterProvider;

  /**
   * Any presenter it obtains comes from the memoized provider above, so all Favorites injected by
   * one component share one presenter.
   */
  private MembersInjector<Favorites> favoritesMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that module and
   * rootComponent are non-null before initialize reads them.
   */
  private DaggerFavoritesScreenComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts an empty Builder. Both rootComponent and module must be set before build, in either
   * order.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The presenter factory and the members injector receive these provider
   * fields as they stand when created, so the fields must be assigned first. Moving the presenter
   * step above them would pass nulls.
   */
  private void initialize(final Builder builder) {

    // Building these wrappers only stores the root reference. The root component's method runs
    // later, on each get, so nothing is resolved during initialize.
    this.networkReceiverProvider = new RootNetworkReceiverProvider(builder.rootComponent);

    this.navigationPresenterProvider =
        new RootNavigationPresenterProvider(builder.rootComponent);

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

    this.notificationsHelperProvider =
        new RootNotificationsHelperProvider(builder.rootComponent);

    this.rxHelperProvider = new RootRxHelperProvider(builder.rootComponent);

    this.subscriptionHelperProvider =
        new RootSubscriptionHelperProvider(builder.rootComponent);

    this.feedResponseMapperProvider =
        new RootFeedResponseMapperProvider(builder.rootComponent);

    this.commonCardMapperProvider = new RootCommonCardMapperProvider(builder.rootComponent);

    this.fullCardMapperProvider = new RootFullCardMapperProvider(builder.rootComponent);

    this.urlHelperProvider = new RootUrlHelperProvider(builder.rootComponent);

    // DoubleCheck defers the factory's get until the presenter is first requested, then keeps the
    // result. The six providers are passed in the same order as Module.providesPresenter's
    // parameters: view factory, user repository, navigation presenter, analytics, preferences,
    // mapper.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            FavoritesScreen_Module_ProvidesPresenterFactory.create(
                builder.module,
                viewFactoryProvider,
                userRepositoryProvider,
                navigationPresenterProvider,
                analyticsProvider,
                appPreferencesProvider,
                feedResponseMapperProvider));

    // Uses the same navigationPresenterProvider instance as the presenter factory, so both draw
    // from whatever the root component's navigationPresenter() returns.
    this.favoritesMembersInjector =
        Favorites_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

  /**
   * Each accessor below calls its provider's get on every invocation. For the root-backed ones,
   * that is a fresh call to the root component, which decides whether the same object comes back.
   * A null from the root raises NullPointerException.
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
   * Relies on initialize having run in the constructor, so the members injector field is always
   * set by the time any caller can reach this method.
   */
  @Override
  public void inject(Favorites favorites) {
    favoritesMembersInjector.injectMembers(favorites);
  }

  @Override
  public Moshi moshi() {
    return moshiProvider.get();
  }

  @Override
  public TorsaRexService torsaRexService() {
    return torsaRexServiceProvider.get();
  }

  /**
   * Returns from the same provider that the presenter factory and the members injector were given,
   * so all three draw on one source.
   */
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
   * Named schedulers, mirroring RootComponent.schedulers(), which the field forwards to.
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
   * Collects the two required inputs. The setters reject null at once through checkNotNull, and
   * build rejects anything left unset, so a component is never built with a missing input.
   */
  public static final class Builder {
    private RootComponent rootComponent;

    private FavoritesScreen.Module module;

    private Builder() {}

    /**
     * Checks module before rootComponent. With neither set, the exception names
     * FavoritesScreen.Module; with only the module set, it names RootComponent. Each successful
     * call returns a new component with its own DoubleCheck, and so its own presenter.
     */
    public FavoritesScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(FavoritesScreen.Module.class.getCanonicalName()
            + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFavoritesScreenComponent(this);
    }

    /**
     * Throws NullPointerException on null instead of storing it. A second call replaces the
     * earlier module, and the builder is returned for chaining.
     */
    public Builder module(FavoritesScreen.Module module) {
      this.module = checkNotNull(module);
      return this;
    }

    /**
     * Same null rule as module. The root stored here is handed to every nested provider built in
     * initialize.
     */
    public Builder rootComponent(RootComponent rootComponent) {
      this.rootComponent = checkNotNull(rootComponent);
      return this;
    }
  }

  /**
   * Forwards to RootComponent.networkReceiver(). Only the networkReceiver() accessor uses it;
   * neither the presenter factory nor the members injector does.
   */
  private static class RootNetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootComponent;

    RootNetworkReceiverProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkReceiver get() {
      // checkNotNull returns the value unchanged when non-null and otherwise throws
      // NullPointerException with this message, so a null from the root surfaces at the first get.
      return checkNotNull(rootComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Has three consumers: the presenter factory, the members injector and the navigationPresenter()
   * accessor.
   */
  private static class RootNavigationPresenterProvider implements Provider<NavigationPresenter> {
    private final RootComponent rootComponent;

    RootNavigationPresenterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NavigationPresenter get() {
      return checkNotNull(rootComponent.navigationPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the presenter factory as well as the viewFactory() accessor.
   */
  private static class RootViewFactoryProvider implements Provider<ModelViewFactory> {
    private final RootComponent rootComponent;

    RootViewFactoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public ModelViewFactory get() {
      return checkNotNull(rootComponent.viewFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reached only through toaster(); nothing else in this component asks for it.
   */
  private static class RootToasterProvider implements Provider<Toaster> {
    private final RootComponent rootComponent;

    RootToasterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Toaster get() {
      return checkNotNull(rootComponent.toaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootNetworkManagerProvider implements Provider<NetworkManager> {
    private final RootComponent rootComponent;

    RootNetworkManagerProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkManager get() {
      return checkNotNull(rootComponent.networkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootAppProvider implements Provider<TorsaRexApp> {
    private final RootComponent rootComponent;

    RootAppProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexApp get() {
      return checkNotNull(rootComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootRefWatcherProvider implements Provider<RefWatcher> {
    private final RootComponent rootComponent;

    RootRefWatcherProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RefWatcher get() {
      return checkNotNull(rootComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootGarlavoProvider implements Provider<Garlavo> {
    private final RootComponent rootComponent;

    RootGarlavoProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Garlavo get() {
      return checkNotNull(rootComponent.garlavo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A presenter factory input, alongside the analytics() accessor.
   */
  private static class RootAnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootComponent;

    RootAnalyticsProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      return checkNotNull(rootComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootMoshiProvider implements Provider<Moshi> {
    private final RootComponent rootComponent;

    RootMoshiProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Moshi get() {
      return checkNotNull(rootComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A presenter factory input, and also exposed through appPreferences().
   */
  private static class RootAppPreferencesProvider implements Provider<AppPreferences> {
    private final RootComponent rootComponent;

    RootAppPreferencesProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AppPreferences get() {
      return checkNotNull(rootComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootTorsaRexServiceProvider implements Provider<TorsaRexService> {
    private final RootComponent rootComponent;

    RootTorsaRexServiceProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexService get() {
      return checkNotNull(rootComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootVideoRepositoryProvider implements Provider<VideoRepository> {
    private final RootComponent rootComponent;

    RootVideoRepositoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public VideoRepository get() {
      return checkNotNull(rootComponent.videoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A presenter factory input, and also exposed through userRepository().
   */
  private static class RootUserRepositoryProvider implements Provider<UserRepository> {
    private final RootComponent rootComponent;

    RootUserRepositoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UserRepository get() {
      return checkNotNull(rootComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves appContext(). The root decides which Context comes back; this wrapper only rejects
   * null.
   */
  private static class RootAppContextProvider implements Provider<Context> {
    private final RootComponent rootComponent;

    RootAppContextProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Context get() {
      return checkNotNull(rootComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its get returns a SchedulersProvider object read through RootComponent.schedulers().
   */
  private static class RootSchedulersProvider implements Provider<SchedulersProvider> {
    private final RootComponent rootComponent;

    RootSchedulersProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SchedulersProvider get() {
      return checkNotNull(rootComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootAuthenticationHelperProvider implements Provider<AuthenticationHelper> {
    private final RootComponent rootComponent;

    RootAuthenticationHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AuthenticationHelper get() {
      return checkNotNull(rootComponent.authenticationHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootEntitlementsHelperProvider implements Provider<EntitlementsHelper> {
    private final RootComponent rootComponent;

    RootEntitlementsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public EntitlementsHelper get() {
      return checkNotNull(rootComponent.entitlementsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootNotificationsHelperProvider implements Provider<NotificationsHelper> {
    private final RootComponent rootComponent;

    RootNotificationsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NotificationsHelper get() {
      return checkNotNull(rootComponent.notificationsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootRxHelperProvider implements Provider<RxHelper> {
    private final RootComponent rootComponent;

    RootRxHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RxHelper get() {
      return checkNotNull(rootComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootSubscriptionHelperProvider implements Provider<SubscriptionHelper> {
    private final RootComponent rootComponent;

    RootSubscriptionHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SubscriptionHelper get() {
      return checkNotNull(rootComponent.subscriptionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The last of the six presenter factory inputs, also exposed through feedResponseMapper().
   */
  private static class RootFeedResponseMapperProvider implements Provider<FeedResponseMapper> {
    private final RootComponent rootComponent;

    RootFeedResponseMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FeedResponseMapper get() {
      return checkNotNull(rootComponent.feedResponseMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootCommonCardMapperProvider implements Provider<CommonCardMapper> {
    private final RootComponent rootComponent;

    RootCommonCardMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public CommonCardMapper get() {
      return checkNotNull(rootComponent.commonCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootFullCardMapperProvider implements Provider<FullCardMapper> {
    private final RootComponent rootComponent;

    RootFullCardMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FullCardMapper get() {
      return checkNotNull(rootComponent.fullCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the other wrappers, keeps only the root component reference and calls urlHelper() afresh
   * on each get.
   */
  private static class RootUrlHelperProvider implements Provider<UrlHelper> {
    private final RootComponent rootComponent;

    RootUrlHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UrlHelper get() {
      return checkNotNull(rootComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
