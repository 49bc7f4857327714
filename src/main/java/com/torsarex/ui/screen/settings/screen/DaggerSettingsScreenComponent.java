/*
 * Wires the settings screen's dependencies on top of a RootComponent. Most dependencies come from
 * small adapter Providers that call the matching root method on each get() and reject null. Only
 * the authentication repository, remote config and SettingsPresenter are assembled here.
 * Builder.build requires a SettingsScreen.Module and a RootComponent, then initialize connects
 * every provider once. The presenter provider is memoized with DoubleCheck, so one
 * SettingsPresenter serves the whole component. inject passes Settings fragments to a members
 * injector built from the presenter, navigation presenter and analytics providers.
 */
package com.torsarex.ui.screen.settings.screen;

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
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.repo.AuthenticationRepository_Factory;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.ui.screen.settings.Settings;
import com.torsarex.ui.screen.settings.SettingsPresenter;
import com.torsarex.ui.screen.settings.Settings_MembersInjector;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only through Builder.build. SettingsScreen.createComponent makes a new one on
 * each call, so each instance holds its own cached presenter.
 */
public final class DaggerSettingsScreenComponent implements SettingsScreenComponent {
  /**
   * All provider fields are assigned once in initialize and never changed afterwards. Of the root
   * adapters, only those for TorsaRexService, Moshi, AppPreferences, NavigationPresenter,
   * analytics and the authentication, subscription, notifications and entitlements helpers feed a
   * factory. The rest are read only by the public accessors.
   */
  private Provider<Context> appContextProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<Garlavo> garlavoProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<TorsaRexAnalytics> analyticsProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Created last in initialize because it needs providesPresenterProvider to exist already.
   * Assigned any earlier, it would be handed a null provider, since Java passes the field's
   * current value.
   */
  private MembersInjector<Settings> settingsMembersInjector;

  /**
   * Wrapped in DoubleCheck, so the first get() calls the module factory and caches the
   * SettingsPresenter. Every later get(), including any made through the members injector, returns
   * that same object for the life of this component.
   */
  private Provider<SettingsPresenter> providesPresenterProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<ModelViewFactory> viewFactoryProvider;

  private Provider<UrlHelper> urlHelperProvider;

  private Provider<TorsaRexApp> appProvider;

  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked that both the
   * module and the root component are present.
   */
  private DaggerSettingsScreenComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.networkReceiverProvider = new RootComponentNetworkReceiverProvider(builder.rootComponent);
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
    // Must come after torsaRexServiceProvider is assigned. It is not scoped here, so every get()
    // builds a new repository. Only the presenter factory asks for one, and the presenter is built
    // once.
    this.authenticationRepositoryProvider =
        AuthenticationRepository_Factory.create(torsaRexServiceProvider);
    // Not wrapped in DoubleCheck here. Its only reader is the presenter factory below, and that
    // result is cached, so RemoteConfig is requested only while the first presenter is built.
    this.remoteConfigProvider = RemoteConfig_Factory.create(moshiProvider);
    // builder.module is the Module instance from SettingsScreen.createComponent, so it carries
    // that screen's shouldRestoreOnLoad. The nine providers follow the parameter order of
    // Module.providesPresenter: preferences, repository, navigation, analytics, authentication,
    // subscription, notifications, entitlements, remote config.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            SettingsScreen_Module_ProvidesPresenterFactory.create(
                builder.module,
                appPreferencesProvider,
                authenticationRepositoryProvider,
                navigationPresenterProvider,
                analyticsProvider,
                authenticationHelperProvider,
                subscriptionHelperProvider,
                notificationsHelperProvider,
                entitlementsHelperProvider,
                remoteConfigProvider));
    // The injector gets the cached presenter provider, so any presenter it obtains is the single
    // instance held by this component. Navigation presenter and analytics come through adapters
    // that ask the root again on every get().
    this.settingsMembersInjector =
        Settings_MembersInjector.create(
            providesPresenterProvider, navigationPresenterProvider, analyticsProvider);
  }

  /**
   * This and every accessor below call get() on their provider each time, so each call goes back
   * to the matching RootComponent method. Whether the same object comes back is decided by the
   * root component, not here.
   */
  @Override
  public TorsaRexAnalytics analytics() {
    return analyticsProvider.get();
  }

  @Override
  public NavigationPresenter navigationPresenter() {
    return navigationPresenterProvider.get();
  }

  @Override
  public Context appContext() {
    return appContextProvider.get();
  }

  @Override
  public TorsaRexApp app() {
    return appProvider.get();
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
   * Delegates to the injector built at the end of initialize. If no SettingsPresenter has been
   * built yet, the one obtained for this fragment comes from the module factory and is then cached
   * for every later request.
   */
  @Override
  public void inject(Settings fragment) {
    settingsMembersInjector.injectMembers(fragment);
  }

  @Override
  public Moshi moshi() {
    return moshiProvider.get();
  }

  /**
   * Goes straight to the root. The AuthenticationRepository built for the presenter receives the
   * service through this same adapter provider.
   */
  @Override
  public TorsaRexService torsaRexService() {
    return torsaRexServiceProvider.get();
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
  public VideoRepository videoRepository() {
    return videoRepositoryProvider.get();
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
  public ModelViewFactory viewFactory() {
    return viewFactoryProvider.get();
  }

  /**
   * Collects the two required inputs. Both setters reject null at once with NullPointerException,
   * and calling a setter again simply replaces the earlier value.
   */
  public static final class Builder {
    private RootComponent rootComponent;

    private SettingsScreen.Module module;

    private Builder() {}

    /**
     * Checks module before rootComponent, so when both are missing the exception names
     * SettingsScreen.Module. The builder keeps its state, so calling build twice yields two
     * separate components, each with its own presenter.
     */
    public SettingsScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(SettingsScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsScreenComponent(this);
    }

    /**
     * Only the presenter factory reads this value, through builder.module in initialize.
     */
    public Builder module(SettingsScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The root is not called here. The adapters only store it and query it later, on each get().
     */
    public Builder rootComponent(RootComponent rootComponent) {
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }

  /**
   * Every RootComponent...Provider class below follows this pattern: it keeps the root passed at
   * construction and, on every get(), calls the matching root method with no caching. A null
   * result throws NullPointerException with the shown message, so null never reaches a consumer or
   * a factory.
   */
  private static class RootComponentAnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootComponent;

    RootComponentAnalyticsProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      // The message treats every RootComponent method used here as non-nullable, and the check
      // runs on each call rather than once.
      return Preconditions.checkNotNull(
          rootComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentNetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootComponent;

    RootComponentNetworkReceiverProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkReceiver get() {
      return Preconditions.checkNotNull(
          rootComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds three consumers: the navigationPresenter() accessor, the presenter factory and the
   * Settings members injector. Each asks the root anew when it calls get().
   */
  private static class RootComponentNavigationPresenterProvider
      implements Provider<NavigationPresenter> {
    private final RootComponent rootComponent;

    RootComponentNavigationPresenterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NavigationPresenter get() {
      return Preconditions.checkNotNull(
          rootComponent.navigationPresenter(),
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
      return Preconditions.checkNotNull(
          rootComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Supplies feedResponseMapperProvider by reading rootComponent.feedResponseMapper() on each
   * get(), and serves only the feedResponseMapper() accessor.
   */
  private static class RootPrinoTiaResponseMapperProvider
      implements Provider<FeedResponseMapper> {
    private final RootComponent rootComponent;

    RootPrinoTiaResponseMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FeedResponseMapper get() {
      return Preconditions.checkNotNull(
          rootComponent.feedResponseMapper(),
          "Cannot return null from a non-@Nullable component method");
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
      return Preconditions.checkNotNull(
          rootComponent.authenticationHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves only the appContext() accessor; no factory in initialize takes a Context.
   */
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

  /**
   * Serves only app(); the Context accessor uses a separate root method, appContext().
   */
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

  /**
   * Feeds RemoteConfig_Factory as well as moshi(), so a null Moshi from the root can also surface
   * while the presenter is being built, not only when moshi() is called.
   */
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

  private static class RootComponentCommonCardMapperProvider
      implements Provider<CommonCardMapper> {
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

  private static class RootComponentSubscriptionHelperProvider
      implements Provider<SubscriptionHelper> {
    private final RootComponent rootComponent;

    RootComponentSubscriptionHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SubscriptionHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.subscriptionHelper(),
          "Cannot return null from a non-@Nullable component method");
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

  /**
   * Serves only garlavo(); no factory in initialize takes it.
   */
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

  /**
   * Serves only toaster(); nothing else wired in initialize depends on it.
   */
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

  /**
   * One of the nine presenter factory inputs. AppPreferences is read from the root only when a
   * presenter is built or appPreferences() is called.
   */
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

  private static class RootComponentNotificationsHelperProvider
      implements Provider<NotificationsHelper> {
    private final RootComponent rootComponent;

    RootComponentNotificationsHelperProvider(RootComponent rootComponent) {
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
   * Serves only the schedulers() accessor; the presenter factory does not receive it.
   */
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

  /**
   * Besides the torsaRexService() accessor, this feeds AuthenticationRepository_Factory, so a null
   * service fails presenter creation.
   */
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

  /**
   * The last of the presenter factory inputs taken from the root. Like the others, a null helper
   * raises NullPointerException at the moment it is requested.
   */
  private static class RootComponentEntitlementsHelperProvider
      implements Provider<EntitlementsHelper> {
    private final RootComponent rootComponent;

    RootComponentEntitlementsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public EntitlementsHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.entitlementsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
