/*
 * Builds the object graph for the For You screen on top of a RootComponent. Nearly every
 * dependency is borrowed from the root through small delegating providers, and only two things are
 * made here: a FeedRepository built from the root's service and network manager, and a
 * ForYouPresenter kept once per component instance. Callers get a Builder, set both the screen
 * module and the root component, and call build, which runs initialize to wire the providers.
 * After that, inject fills a ForYou with the shared presenter and the root's navigation presenter,
 * while the other methods hand out root objects unchanged.
 */
package com.torsarex.ui.screen.foryou.screen;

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
import com.torsarex.ui.screen.foryou.ForYou;
import com.torsarex.ui.screen.foryou.ForYouPresenter;
import com.torsarex.ui.screen.foryou.ForYou_MembersInjector;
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

public final class DaggerForYouScreenComponent implements ForYouScreenComponent {
  /**
   * Every provider field is written once in initialize and never reassigned afterwards; they hold
   * providers rather than instances, so no dependency is fetched from the root until something
   * calls get on one of them.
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
   * Not wrapped in DoubleCheck, so this component keeps no FeedRepository of its own; every get on
   * this field goes straight to the factory, which was given the two root providers assigned
   * earlier in initialize.
   */
  private Provider<FeedRepository> feedRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, which keeps the first successful result, so every ForYou injected from
   * one component instance shares a single presenter; a second component built by another
   * createComponent call gets its own.
   */
  private Provider<ForYouPresenter> providesPresenterProvider;

  /**
   * Built from the cached presenter provider and the root's navigation provider; inject passes
   * each ForYou to it and does nothing else.
   */
  private MembersInjector<ForYou> forYouMembersInjector;

  /**
   * Only Builder.build calls this, and only after it has checked that both module and
   * rootComponent are set, so initialize can read them from the builder without null checks.
   */
  private DaggerForYouScreenComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder on each call, so two components never share builder state.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters. Each create call captures the provider objects passed to it at that
   * moment, so a provider must be assigned before anything that takes it. Moving
   * feedRepositoryProvider above torsaRexServiceProvider or networkManagerProvider, or the presenter
   * line above feedRepositoryProvider, would hand null providers to the factories.
   */
  private void initialize(final Builder builder) {  
    // These wrapper assignments only store builder.rootComponent; none of them calls a root
    // method, so building this component asks the root for nothing until a provider's get runs.
    this.networkReceiverProvider =
        new com_torsarex_di_RootComponent_networkReceiver(builder.rootComponent);
    this.navigationPresenterProvider =
        new com_torsarex_di_RootComponent_navigationPresenter(builder.rootComponent);
    this.viewFactoryProvider =
        new com_torsarex_di_RootComponent_viewFactory(builder.rootComponent);
    this.toasterProvider = new com_torsarex_di_RootComponent_toaster(builder.rootComponent);
    this.networkManagerProvider =
        new com_torsarex_di_RootComponent_networkManager(builder.rootComponent);
    this.appProvider = new com_torsarex_di_RootComponent_app(builder.rootComponent);
    this.refWatcherProvider = new com_torsarex_di_RootComponent_refWatcher(builder.rootComponent);
    this.garlavoProvider = new com_torsarex_di_RootComponent_garlavo(builder.rootComponent);
    this.analyticsProvider = new com_torsarex_di_RootComponent_analytics(builder.rootComponent);
    this.moshiProvider = new com_torsarex_di_RootComponent_moshi(builder.rootComponent);
    this.appPreferencesProvider =
        new com_torsarex_di_RootComponent_appPreferences(builder.rootComponent);
    this.torsaRexServiceProvider =
        new com_torsarex_di_RootComponent_torsaRexService(builder.rootComponent);
    this.videoRepositoryProvider =
        new com_torsarex_di_RootComponent_videoRepository(builder.rootComponent);
    this.userRepositoryProvider =
        new com_torsarex_di_RootComponent_userRepository(builder.rootComponent);
    this.appContextProvider = new com_torsarex_di_RootComponent_appContext(builder.rootComponent);
    this.schedulersProvider = new com_torsarex_di_RootComponent_schedulers(builder.rootComponent);
    this.authenticationHelperProvider =
        new com_torsarex_di_RootComponent_authenticationHelper(builder.rootComponent);
    this.entitlementsHelperProvider =
        new com_torsarex_di_RootComponent_entitlementsHelper(builder.rootComponent);
    this.notificationsHelperProvider =
        new com_torsarex_di_RootComponent_notificationsHelper(builder.rootComponent);
    this.rxHelperProvider = new com_torsarex_di_RootComponent_rxHelper(builder.rootComponent);
    this.subscriptionHelperProvider =
        new com_torsarex_di_RootComponent_subscriptionHelper(builder.rootComponent);
    this.feedResponseMapperProvider =
        new com_torsarex_di_RootComponent_feedResponseMapper(builder.rootComponent);
    this.commonCardMapperProvider =
        new com_torsarex_di_RootComponent_commonCardMapper(builder.rootComponent);
    this.fullCardMapperProvider =
        new com_torsarex_di_RootComponent_fullCardMapper(builder.rootComponent);
    this.urlHelperProvider = new com_torsarex_di_RootComponent_urlHelper(builder.rootComponent);
    // Only the service and network-manager providers reach the repository factory; none of the
    // other root objects is passed in when a FeedRepository is built.
    this.feedRepositoryProvider =
        FeedRepository_Factory.create(torsaRexServiceProvider, networkManagerProvider);
    // The presenter factory receives builder.module and then seven providers, in the same order as
    // the parameters of Module.providesPresenter. Of these, feedRepositoryProvider is the only one
    // created here rather than borrowed from the root. DoubleCheck means providesPresenter's
    // result is kept after its first successful run.
    this.providesPresenterProvider = DoubleCheck.provider(
    		ForYouScreen_Module_ProvidesPresenterFactory.create(
        builder.module, viewFactoryProvider, feedRepositoryProvider, userRepositoryProvider, navigationPresenterProvider, appPreferencesProvider, analyticsProvider, feedResponseMapperProvider));
    // The injector gets the cached presenter provider, so all ForYou instances see the same
    // presenter, while the navigation provider it gets is the uncached delegate to the root.
    this.forYouMembersInjector = ForYou_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

  /**
   * Each accessor from here to viewFactory calls get on a root delegate, which asks the root
   * component again on every call; this class caches none of them, so whether two calls return the
   * same object depends entirely on the root.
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
   * The only public member that reaches the presenter provider, and only through
   * forYouMembersInjector; none of the accessors creates a presenter or a FeedRepository.
   */
  @Override
  public void inject(ForYou forYou) {  
    forYouMembersInjector.injectMembers(forYou);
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
   * Collects the two required inputs. The setters may be called in any order and more than once,
   * with the last value winning, but build refuses to run unless both have been set.
   */
  public static final class Builder {
    private ForYouScreen.Module module;

    private RootComponent rootComponent;

    /**
     * The module is checked before the root, so with both missing the message names
     * ForYouScreen.Module. For example, builder().rootComponent(root).build() throws
     * IllegalStateException naming the module class, and no component is created.
     */
    public ForYouScreenComponent build() {  
      if (module == null) {
        throw new IllegalStateException(ForYouScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForYouScreenComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, before the field is assigned, so any
     * module set by an earlier call stays in place.
     */
    public Builder module(ForYouScreen.Module module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same rule as module: null fails at once with NullPointerException and leaves the previous
     * root, if any, unchanged.
     */
    public Builder rootComponent(RootComponent rootComponent) {  
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }

    /**
     * Private, so the static builder() method is the only way to obtain a Builder.
     */
    private Builder() {  
    }
  }

  /**
   * Each nested provider stores the root component and calls the matching root method on every
   * get, without caching. A null return turns into a NullPointerException carrying the message
   * below, so none of them ever passes null on to a factory or caller.
   */
  private static class com_torsarex_di_RootComponent_networkReceiver implements Provider<NetworkReceiver> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_networkReceiver(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkReceiver get() {  
      // Backs only the networkReceiver accessor; no provider built in initialize consumes it.
      return Preconditions.checkNotNull(rootComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One provider object serves three users: the navigationPresenter accessor, the presenter
   * factory and forYouMembersInjector.
   */
  private static class com_torsarex_di_RootComponent_navigationPresenter implements Provider<NavigationPresenter> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_navigationPresenter(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public NavigationPresenter get() {  
      return Preconditions.checkNotNull(rootComponent.navigationPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_viewFactory implements Provider<ModelViewFactory> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_viewFactory(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public ModelViewFactory get() {  
      // Feeds both the viewFactory accessor and the presenter factory, where it is the first
      // provider argument after the module.
      return Preconditions.checkNotNull(rootComponent.viewFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_toaster implements Provider<Toaster> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_toaster(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public Toaster get() {  
      return Preconditions.checkNotNull(rootComponent.toaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_networkManager implements Provider<NetworkManager> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_networkManager(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkManager get() {  
      // Besides the accessor, this is the second argument to FeedRepository_Factory.create, so a
      // null from the root fails here whenever the repository factory asks for it.
      return Preconditions.checkNotNull(rootComponent.networkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_app implements Provider<TorsaRexApp> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_app(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexApp get() {  
      return Preconditions.checkNotNull(rootComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_refWatcher implements Provider<RefWatcher> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_refWatcher(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public RefWatcher get() {  
      return Preconditions.checkNotNull(rootComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_garlavo implements Provider<Garlavo> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_garlavo(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public Garlavo get() {  
      return Preconditions.checkNotNull(rootComponent.garlavo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_analytics implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_analytics(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexAnalytics get() {  
      return Preconditions.checkNotNull(rootComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_moshi implements Provider<Moshi> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_moshi(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public Moshi get() {  
      return Preconditions.checkNotNull(rootComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_appPreferences implements Provider<AppPreferences> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_appPreferences(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public AppPreferences get() {  
      // Shared by the appPreferences accessor and the presenter factory.
      return Preconditions.checkNotNull(rootComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_torsaRexService implements Provider<TorsaRexService> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_torsaRexService(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexService get() {  
      // Besides backing torsaRexService(), this is the first argument to
      // FeedRepository_Factory.create; a null from the root throws here, whether the call comes
      // from the accessor or from the repository factory.
      return Preconditions.checkNotNull(rootComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_videoRepository implements Provider<VideoRepository> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_videoRepository(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public VideoRepository get() {  
      return Preconditions.checkNotNull(rootComponent.videoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_userRepository implements Provider<UserRepository> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_userRepository(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public UserRepository get() {  
      // Used by the userRepository accessor and passed to the presenter factory right after
      // feedRepositoryProvider.
      return Preconditions.checkNotNull(rootComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_appContext implements Provider<Context> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_appContext(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public Context get() {  
      return Preconditions.checkNotNull(rootComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_schedulers implements Provider<SchedulersProvider> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_schedulers(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public SchedulersProvider get() {  
      return Preconditions.checkNotNull(rootComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_authenticationHelper implements Provider<AuthenticationHelper> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_authenticationHelper(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public AuthenticationHelper get() {  
      return Preconditions.checkNotNull(rootComponent.authenticationHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_entitlementsHelper implements Provider<EntitlementsHelper> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_entitlementsHelper(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public EntitlementsHelper get() {  
      return Preconditions.checkNotNull(rootComponent.entitlementsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_notificationsHelper implements Provider<NotificationsHelper> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_notificationsHelper(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public NotificationsHelper get() {  
      return Preconditions.checkNotNull(rootComponent.notificationsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_rxHelper implements Provider<RxHelper> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_rxHelper(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public RxHelper get() {  
      return Preconditions.checkNotNull(rootComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_subscriptionHelper implements Provider<SubscriptionHelper> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_subscriptionHelper(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public SubscriptionHelper get() {  
      return Preconditions.checkNotNull(rootComponent.subscriptionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_feedResponseMapper implements Provider<FeedResponseMapper> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_feedResponseMapper(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public FeedResponseMapper get() {  
      // Given to the presenter factory as its last provider argument, matching the final parameter
      // of Module.providesPresenter.
      return Preconditions.checkNotNull(rootComponent.feedResponseMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_commonCardMapper implements Provider<CommonCardMapper> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_commonCardMapper(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public CommonCardMapper get() {  
      return Preconditions.checkNotNull(rootComponent.commonCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_fullCardMapper implements Provider<FullCardMapper> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_fullCardMapper(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public FullCardMapper get() {  
      return Preconditions.checkNotNull(rootComponent.fullCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_urlHelper implements Provider<UrlHelper> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_urlHelper(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public UrlHelper get() {  
      // Like most delegates here, backs only its accessor; no provider built in initialize
      // consumes it.
      return Preconditions.checkNotNull(rootComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
