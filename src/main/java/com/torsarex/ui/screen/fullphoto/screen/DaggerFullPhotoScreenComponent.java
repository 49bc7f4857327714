/*
 * Builds the dependency graph for the full-photo screen on top of an app-wide RootComponent, using
 * Dagger's runtime helpers. A Builder must be given both a FullPhotoScreen.Module and the
 * RootComponent before build() will construct the component, and initialize() then wires one
 * Provider field for each dependency. Most of these providers forward every get() to the matching
 * RootComponent method and reject a null result. The feed and composition repositories are
 * assembled locally from the service and network manager providers, and they feed a presenter
 * provider cached with DoubleCheck. inject(FullPhoto) fills a FullPhoto from that cached
 * presenter, the navigation presenter and the feed response mapper, while the other public methods
 * re-export root dependencies through the same providers.
 */
package com.torsarex.ui.screen.fullphoto.screen;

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
import com.torsarex.repo.CompositionRepository;
import com.torsarex.repo.CompositionRepository_Factory;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.FeedRepository_Factory;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.ui.screen.fullphoto.FullPhoto;
import com.torsarex.ui.screen.fullphoto.FullPhotoPresenter;
import com.torsarex.ui.screen.fullphoto.FullPhoto_MembersInjector;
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
 * Each built instance owns its own presenter cache, so two components built from the same screen
 * give two separate presenters.
 */
public final class DaggerFullPhotoScreenComponent implements FullPhotoScreenComponent {
  /**
   * Handed to the presenter factory and also returned by viewFactory().
   */
  private Provider<ModelViewFactory> viewFactoryProvider;

  /**
   * Read only by networkReceiver().
   */
  private Provider<NetworkReceiver> networkReceiverProvider;

  /**
   * Has three readers: the presenter factory, the FullPhoto members injector and
   * navigationPresenter(). Each get() asks the root again, so whether they share one instance
   * depends on the root's own scoping.
   */
  private Provider<NavigationPresenter> navigationPresenterProvider;

  /**
   * Read only by toaster().
   */
  private Provider<Toaster> toasterProvider;

  /**
   * Read by both repository factories and by networkManager().
   */
  private Provider<NetworkManager> networkManagerProvider;

  /**
   * Read only by app().
   */
  private Provider<TorsaRexApp> appProvider;

  /**
   * Read only by refWatcher().
   */
  private Provider<RefWatcher> refWatcherProvider;

  /**
   * Read only by garlavo().
   */
  private Provider<Garlavo> garlavoProvider;

  /**
   * Becomes the last argument of the presenter factory and is also returned by analytics().
   */
  private Provider<TorsaRexAnalytics> analyticsProvider;

  /**
   * Read only by moshi().
   */
  private Provider<Moshi> moshiProvider;

  /**
   * Passed to the presenter factory and returned by appPreferences().
   */
  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Supplies the service object that both repository factories take as their first argument.
   */
  private Provider<TorsaRexService> torsaRexServiceProvider;

  /**
   * Unlike the feed and composition repositories, this one comes straight from the root and is
   * read only by videoRepository().
   */
  private Provider<VideoRepository> videoRepositoryProvider;

  /**
   * Also comes from the root, and it becomes the presenter's userRepo argument.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Read only by appContext().
   */
  private Provider<Context> appContextProvider;

  /**
   * Despite the shorter name, this field holds a Provider of the SchedulersProvider type, not the
   * helper itself.
   */
  private Provider<SchedulersProvider> schedulersProvider;

  /**
   * Read only by authenticationHelper().
   */
  private Provider<AuthenticationHelper> authenticationHelperProvider;

  /**
   * Read only by entitlementsHelper().
   */
  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  /**
   * Read only by notificationsHelper().
   */
  private Provider<NotificationsHelper> notificationsHelperProvider;

  /**
   * Read only by rxHelper().
   */
  private Provider<RxHelper> rxHelperProvider;

  /**
   * Read only by subscriptionHelper().
   */
  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Reaches FullPhoto through the members injector and is also returned by feedResponseMapper().
   */
  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  /**
   * Read only by commonCardMapper().
   */
  private Provider<CommonCardMapper> commonCardMapperProvider;

  /**
   * Read only by fullCardMapper().
   */
  private Provider<FullCardMapper> fullCardMapperProvider;

  /**
   * Read only by urlHelper().
   */
  private Provider<UrlHelper> urlHelperProvider;

  /**
   * Built here from a factory instead of being fetched from the root. It is not wrapped in
   * DoubleCheck, so any caching of the repository is left to FeedRepository_Factory.
   */
  private Provider<FeedRepository> feedRepositoryProvider;

  /**
   * Built the same way as the feed repository, from the same two inputs, and also left unwrapped.
   */
  private Provider<CompositionRepository> compositionRepositoryProvider;

  /**
   * DoubleCheck makes Module.providesPresenter run at most once for each component. Every later
   * get(), including those made during inject(), returns that same presenter.
   */
  private Provider<FullPhotoPresenter> providesPresenterProvider;

  private MembersInjector<FullPhoto> fullPhotoMembersInjector;

  /**
   * Private so that the Builder's null checks always run first. At this point the Root* providers
   * only store the root; they call into it on each get().
   */
  private DaggerFullPhotoScreenComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Both Builder fields start out null, so build() fails until module() and rootComponent() have
   * each been called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. The repository factories read torsaRexServiceProvider and
   * networkManagerProvider, the presenter factory reads both repository providers, and the members
   * injector reads providesPresenterProvider. Moving any assignment above the fields it reads
   * would hand a null provider to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The Root* providers take nothing but builder.rootComponent, so their order among themselves
    // does not matter.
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

    // Both repository factories receive the same pair of providers in the same order: the service
    // first, then the network manager.
    this.feedRepositoryProvider =
        FeedRepository_Factory.create(torsaRexServiceProvider, networkManagerProvider);

    this.compositionRepositoryProvider =
        CompositionRepository_Factory.create(torsaRexServiceProvider, networkManagerProvider);

    // Arguments follow the parameter order of Module.providesPresenter. builder.module is the
    // screen's inner Module, which carries the id, position, gallery and flag through to the
    // presenter.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            FullPhotoScreen_Module_ProvidesPresenterFactory.create(
                builder.module,
                viewFactoryProvider,
                navigationPresenterProvider,
                feedRepositoryProvider,
                userRepositoryProvider,
                compositionRepositoryProvider,
                appPreferencesProvider,
                analyticsProvider));

    // The injector receives providers rather than instances, so the presenter it hands out is the
    // single one cached by providesPresenterProvider.
    this.fullPhotoMembersInjector =
        FullPhoto_MembersInjector.create(
            providesPresenterProvider, navigationPresenterProvider, feedResponseMapperProvider);
  }

  /**
   * Each accessor calls get() on its provider, and none stores a value here. For root-backed
   * dependencies that means asking the RootComponent again and throwing NullPointerException if it
   * returns null.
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
   * Delegates to the members injector built in initialize(). Because the presenter provider is
   * cached, every FullPhoto injected by this component shares one presenter.
   */
  @Override
  public void inject(FullPhoto fullPhoto) {
    fullPhotoMembersInjector.injectMembers(fullPhoto);
  }

  @Override
  public Moshi moshi() {
    return moshiProvider.get();
  }

  @Override
  public TorsaRexService torsaRexService() {
    // Comes from the same provider that both repository factories were given.
    return torsaRexServiceProvider.get();
  }

  @Override
  public NavigationPresenter navigationPresenter() {
    // Returns whatever the root currently gives; the presenter and FullPhoto get theirs through
    // the same provider.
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
    // Returns the SchedulersProvider helper from schedulersProvider, whose field name drops the
    // suffix the other fields carry.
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
    // Same source as the presenter's userRepo argument.
    return userRepositoryProvider.get();
  }

  @Override
  public VideoRepository videoRepository() {
    // The video repository is not one of the presenter's inputs; only this method exposes it.
    return videoRepositoryProvider.get();
  }

  @Override
  public ModelViewFactory viewFactory() {
    return viewFactoryProvider.get();
  }

  /**
   * Collects the two required inputs. The setters can be called more than once, and the last
   * non-null value wins.
   */
  public static final class Builder {
    /**
     * Expected to be the FullPhotoScreen's inner Module; its enclosing screen supplies the
     * presenter's constructor arguments.
     */
    private FullPhotoScreen.Module module;

    private RootComponent rootComponent;

    /**
     * Reachable only through DaggerFullPhotoScreenComponent.builder().
     */
    private Builder() {}

    /**
     * Each call reads the builder's current fields and returns a new component with its own
     * presenter cache.
     */
    public FullPhotoScreenComponent build() {
      // For example, builder().rootComponent(root).build() without module(...) fails here, and the
      // message names the Module's canonical class name.
      if (module == null) {
        throw new IllegalStateException(
            FullPhotoScreen.Module.class.getCanonicalName() + " must be set");
      }
      // Checked after the module, so when neither input is set the message names the Module.
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFullPhotoScreenComponent(this);
    }

    public Builder module(FullPhotoScreen.Module module) {
      // Rejects null immediately with a NullPointerException, so build() can only see a value that
      // was never set, never an explicit null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootComponent(RootComponent rootComponent) {
      // Same immediate null rejection as module().
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }

  /**
   * Adapts one RootComponent method to javax.inject.Provider. Each Root* class below has this same
   * shape for a different root method.
   */
  private static class RootNetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootComponent;

    RootNetworkReceiverProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkReceiver get() {
      // The root is queried on every get() and nothing is stored here, so the root alone decides
      // how long the instance lives.
      NetworkReceiver provided = rootComponent.networkReceiver();
      // A null from the root fails at the point of use, not when this component is built.
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Its result reaches the presenter factory, the FullPhoto injector and navigationPresenter().
   */
  private static class RootNavigationPresenterProvider implements Provider<NavigationPresenter> {
    private final RootComponent rootComponent;

    RootNavigationPresenterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NavigationPresenter get() {
      NavigationPresenter provided = rootComponent.navigationPresenter();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Supplies the view factory that the presenter is constructed with.
   */
  private static class RootViewFactoryProvider implements Provider<ModelViewFactory> {
    private final RootComponent rootComponent;

    RootViewFactoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public ModelViewFactory get() {
      ModelViewFactory provided = rootComponent.viewFactory();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Backs toaster(); no other wiring in this component reads it.
   */
  private static class RootToasterProvider implements Provider<Toaster> {
    private final RootComponent rootComponent;

    RootToasterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Toaster get() {
      Toaster provided = rootComponent.toaster();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Supplies the NetworkManager that both repository factories are given.
   */
  private static class RootNetworkManagerProvider implements Provider<NetworkManager> {
    private final RootComponent rootComponent;

    RootNetworkManagerProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkManager get() {
      NetworkManager provided = rootComponent.networkManager();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Backs app(); the root's TorsaRexApp passes through unchanged.
   */
  private static class RootAppProvider implements Provider<TorsaRexApp> {
    private final RootComponent rootComponent;

    RootAppProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexApp get() {
      TorsaRexApp provided = rootComponent.app();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class RootRefWatcherProvider implements Provider<RefWatcher> {
    private final RootComponent rootComponent;

    RootRefWatcherProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RefWatcher get() {
      RefWatcher provided = rootComponent.refWatcher();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class RootGarlavoProvider implements Provider<Garlavo> {
    private final RootComponent rootComponent;

    RootGarlavoProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Garlavo get() {
      Garlavo provided = rootComponent.garlavo();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Supplies the analytics object passed last to the presenter factory.
   */
  private static class RootAnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootComponent;

    RootAnalyticsProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      TorsaRexAnalytics provided = rootComponent.analytics();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class RootMoshiProvider implements Provider<Moshi> {
    private final RootComponent rootComponent;

    RootMoshiProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Moshi get() {
      Moshi provided = rootComponent.moshi();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Supplies the preferences passed to the presenter factory.
   */
  private static class RootAppPreferencesProvider implements Provider<AppPreferences> {
    private final RootComponent rootComponent;

    RootAppPreferencesProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AppPreferences get() {
      AppPreferences provided = rootComponent.appPreferences();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Its instance reaches both repositories and torsaRexService().
   */
  private static class RootTorsaRexServiceProvider implements Provider<TorsaRexService> {
    private final RootComponent rootComponent;

    RootTorsaRexServiceProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexService get() {
      TorsaRexService provided = rootComponent.torsaRexService();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * The only place a VideoRepository enters this component.
   */
  private static class RootVideoRepositoryProvider implements Provider<VideoRepository> {
    private final RootComponent rootComponent;

    RootVideoRepositoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public VideoRepository get() {
      VideoRepository provided = rootComponent.videoRepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Used for the presenter's userRepo argument and for userRepository().
   */
  private static class RootUserRepositoryProvider implements Provider<UserRepository> {
    private final RootComponent rootComponent;

    RootUserRepositoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UserRepository get() {
      UserRepository provided = rootComponent.userRepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Returns the root's Context as is; no wrapping or conversion happens here.
   */
  private static class RootAppContextProvider implements Provider<Context> {
    private final RootComponent rootComponent;

    RootAppContextProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Context get() {
      Context provided = rootComponent.appContext();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Reads rootComponent.schedulers(), a method not named after the type it returns.
   */
  private static class RootSchedulersProvider implements Provider<SchedulersProvider> {
    private final RootComponent rootComponent;

    RootSchedulersProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SchedulersProvider get() {
      SchedulersProvider provided = rootComponent.schedulers();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class RootAuthenticationHelperProvider
      implements Provider<AuthenticationHelper> {
    private final RootComponent rootComponent;

    RootAuthenticationHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AuthenticationHelper get() {
      AuthenticationHelper provided = rootComponent.authenticationHelper();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class RootEntitlementsHelperProvider implements Provider<EntitlementsHelper> {
    private final RootComponent rootComponent;

    RootEntitlementsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public EntitlementsHelper get() {
      EntitlementsHelper provided = rootComponent.entitlementsHelper();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class RootNotificationsHelperProvider implements Provider<NotificationsHelper> {
    private final RootComponent rootComponent;

    RootNotificationsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NotificationsHelper get() {
      NotificationsHelper provided = rootComponent.notificationsHelper();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class RootRxHelperProvider implements Provider<RxHelper> {
    private final RootComponent rootComponent;

    RootRxHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RxHelper get() {
      RxHelper provided = rootComponent.rxHelper();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class RootSubscriptionHelperProvider implements Provider<SubscriptionHelper> {
    private final RootComponent rootComponent;

    RootSubscriptionHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SubscriptionHelper get() {
      SubscriptionHelper provided = rootComponent.subscriptionHelper();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Its value reaches FullPhoto through inject() as well as through feedResponseMapper().
   */
  private static class RootFeedResponseMapperProvider implements Provider<FeedResponseMapper> {
    private final RootComponent rootComponent;

    RootFeedResponseMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FeedResponseMapper get() {
      FeedResponseMapper provided = rootComponent.feedResponseMapper();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class RootCommonCardMapperProvider implements Provider<CommonCardMapper> {
    private final RootComponent rootComponent;

    RootCommonCardMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public CommonCardMapper get() {
      CommonCardMapper provided = rootComponent.commonCardMapper();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class RootFullCardMapperProvider implements Provider<FullCardMapper> {
    private final RootComponent rootComponent;

    RootFullCardMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FullCardMapper get() {
      FullCardMapper provided = rootComponent.fullCardMapper();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Last of the root adapters. Like the others, it throws NullPointerException rather than
   * returning null.
   */
  private static class RootUrlHelperProvider implements Provider<UrlHelper> {
    private final RootComponent rootComponent;

    RootUrlHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UrlHelper get() {
      UrlHelper provided = rootComponent.urlHelper();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
