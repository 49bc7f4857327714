/*
 * Assembles the object graph for the all-episodes screen by forwarding lookups to a RootComponent.
 * Builder.build checks that both the screen Module and the RootComponent were supplied. The
 * private constructor then runs initialize, which creates one forwarding Provider per parent
 * binding, then the memoized presenter provider, then the members injector. The accessor methods
 * and inject only read those fields, so they work as soon as construction finishes. The presenter
 * factory and the injector share the navigation and analytics providers with the plain accessors
 * rather than holding their own copies.
 */
package com.torsarex.ui.screen.showallepisodes.screen;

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
import com.torsarex.ui.screen.showallepisodes.ShowAllEpisodes;
import com.torsarex.ui.screen.showallepisodes.ShowAllEpisodesPresenter;
import com.torsarex.ui.screen.showallepisodes.ShowAllEpisodes_MembersInjector;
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
 * Wires the Show All Episodes screen to its parent RootComponent. Every object except the
 * presenter comes from the parent on each request. The presenter is built once per component from
 * the screen's Module.
 */
public final class DaggerShowAllEpisodesScreenComponent implements ShowAllEpisodesScreenComponent {
  /**
   * Each Provider field below is assigned once in initialize and never reassigned; accessors call
   * get on it per request, and the forwarding ones keep no copy of what the parent returns.
   */
  private Provider<RxHelper> rxHelperProvider;

  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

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

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<UrlHelper> urlHelperProvider;

  private Provider<Moshi> moshiProvider;

  /**
   * Wrapped by DoubleCheck in initialize, so the presenter is built lazily on the first get, from
   * the screen's title, list and event via Module, and every later get on this component returns
   * that same object.
   */
  private Provider<ShowAllEpisodesPresenter> providesPresenterProvider;

  /**
   * Built from the memoized presenter provider and the navigation provider; inject delegates to
   * it, so it must be assigned before any view is injected.
   */
  private MembersInjector<ShowAllEpisodes> showAllEpisodesMembersInjector;

  /**
   * Private so that instances come only from Builder.build, after both inputs have been checked
   * non-null.
   */
  private DaggerShowAllEpisodesScreenComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder on each call; nothing is shared between builders.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters in the final two steps: the presenter factory reads navigationPresenterProvider
   * and analyticsProvider, and the injector reads providesPresenterProvider, so those fields must
   * already be assigned or null would be captured instead.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Each adapter keeps a reference to the parent and asks it again on every get, so whether two
    // calls yield the same object is decided by the parent, not here.
    this.networkReceiverProvider = new com_torsarex_ui_activity_RootActivityComponent_networkReceiver(builder.rootActivityComponent);
    this.navigationPresenterProvider = new com_torsarex_ui_activity_RootActivityComponent_navigationPresenter(builder.rootActivityComponent);
    this.viewFactoryProvider = new com_torsarex_ui_activity_RootActivityComponent_viewFactory(builder.rootActivityComponent);
    this.toasterProvider = new com_torsarex_ui_activity_RootActivityComponent_toaster(builder.rootActivityComponent);
    this.networkManagerProvider = new com_torsarex_ui_activity_RootActivityComponent_networkManager(builder.rootActivityComponent);
    this.subscriptionHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_subscriptionHelper(builder.rootActivityComponent);
    this.appProvider = new com_torsarex_ui_activity_RootActivityComponent_app(builder.rootActivityComponent);
    this.refWatcherProvider = new com_torsarex_ui_activity_RootActivityComponent_refWatcher(builder.rootActivityComponent);
    this.garlavoProvider = new com_torsarex_ui_activity_RootActivityComponent_garlavo(builder.rootActivityComponent);
    this.analyticsProvider = new com_torsarex_ui_activity_RootActivityComponent_analytics(builder.rootActivityComponent);
    this.appPreferencesProvider = new com_torsarex_ui_activity_RootActivityComponent_appPreferences(builder.rootActivityComponent);
    this.torsaRexServiceProvider = new com_torsarex_ui_activity_RootActivityComponent_torsaRexService(builder.rootActivityComponent);
    this.appContextProvider = new com_torsarex_ui_activity_RootActivityComponent_appContext(builder.rootActivityComponent);
    this.schedulersProvider = new com_torsarex_ui_activity_RootActivityComponent_schedulers(builder.rootActivityComponent);
    this.authenticationHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_authenticationHelper(builder.rootActivityComponent);
    this.notificationsHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_notificationsHelper(builder.rootActivityComponent);
    this.rxHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_rxHelper(builder.rootActivityComponent);
    this.entitlementsHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_entitlementsHelper(builder.rootActivityComponent);
    this.userRepositoryProvider = new com_torsarex_ui_activity_RootActivityComponent_userRepository(builder.rootActivityComponent);
    this.videoRepositoryProvider = new com_torsarex_ui_activity_RootActivityComponent_videoRepository(builder.rootActivityComponent);
    this.commonCardMapperProvider = new com_torsarex_ui_activity_RootActivityComponent_commonCardMapper(builder.rootActivityComponent);
    this.feedResponseMapperProvider = new com_torsarex_ui_activity_RootActivityComponent_feedResponseMapper(builder.rootActivityComponent);
    this.fullCardMapperProvider = new com_torsarex_ui_activity_RootActivityComponent_fullCardMapper(builder.rootActivityComponent);
    this.urlHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_urlHelper(builder.rootActivityComponent);
    this.moshiProvider = new com_torsarex_ui_activity_RootActivityComponent_moshi(builder.rootActivityComponent);
    // DoubleCheck.provider wraps the unscoped factory so Module.providesPresenter runs at most
    // once per component; for example, injecting two ShowAllEpisodes views from one component
    // gives both the same presenter, while each separately built component gets its own.
    this.providesPresenterProvider = DoubleCheck.provider(ShowAllEpisodesScreen_Module_ProvidesPresenterFactory.create(builder.module, navigationPresenterProvider, analyticsProvider));
    // The injector takes the memoized presenter provider, not the raw factory, and that is what
    // keeps the presenter shared across injections.
    this.showAllEpisodesMembersInjector = ShowAllEpisodes_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

  @Override
  public NetworkReceiver networkReceiver() {  
    // Every accessor follows this pattern: a direct get on the forwarding provider, which throws
    // NullPointerException if the parent returns null.
    return networkReceiverProvider.get();
  }

  @Override
  public NavigationPresenter navigationPresenter() {  
    // Backed by the same provider object that is passed to the presenter factory and to the
    // injector, so all three receive whatever the parent returns.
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
    // Returns the parent's TorsaRexApp unchanged; like every accessor here, each call goes back to
    // the parent.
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
    // Shares its provider with the presenter factory, but the presenter receives an analytics
    // object only once, at the moment it is first built.
    return analyticsProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {  
    return appPreferencesProvider.get();
  }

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
    // Last of the parent-backed accessors; none of them touches the presenter or its Module.
    return moshiProvider.get();
  }

  @Override
  public void inject(ShowAllEpisodes showAllEpisodes) {  
    // Delegates to the injector built in initialize; calling it on several views of one component
    // injects the same shared presenter into each of them.
    showAllEpisodesMembersInjector.injectMembers(showAllEpisodes);
  }

  /**
   * Collects the two required inputs; either setter may be called in any order and more than once,
   * and the last non-null value is kept.
   */
  public static final class Builder {
    private ShowAllEpisodesScreen.Module module;
  
    private RootComponent rootActivityComponent;
  
    /**
     * Private so that builders come only from the static builder method.
     */
    private Builder() {  
    }
  
    public ShowAllEpisodesScreenComponent build() {  
      // Checks the screen Module first, so when neither input was set the message names the
      // Module; the RootComponent check runs only after this one passes.
      if (module == null) {
        // getCanonicalName renders the nested type as ShowAllEpisodesScreen.Module in the message.
        throw new IllegalStateException(ShowAllEpisodesScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only when both inputs are set; initialize reads the builder during construction,
      // so later setter calls on the same builder do not change this component.
      return new DaggerShowAllEpisodesScreenComponent(this);
    }
  
    public Builder module(ShowAllEpisodesScreen.Module module) {  
      // Rejects null at once with NullPointerException, so the null check in build only catches a
      // setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  
    public Builder rootActivityComponent(RootComponent rootActivityComponent) {  
      // Same eager null check as module; the parent is kept by reference and read on every later
      // lookup.
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }

  /**
   * Forwarding adapter for the parent's networkReceiver; the adapters below repeat this shape for
   * each other binding, each holding the parent and delegating to its one matching method.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_networkReceiver implements Provider<NetworkReceiver> {
    private final RootComponent rootActivityComponent;
  
    /**
     * Stores the parent without a null check; the Builder has already rejected null before any
     * adapter is created.
     */
    com_torsarex_ui_activity_RootActivityComponent_networkReceiver(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public NetworkReceiver get() {  
      // The message is attached only to the NullPointerException raised when the parent returns
      // null; a non-null result passes through unchanged.
      return Preconditions.checkNotNull(rootActivityComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This navigation adapter is the single instance read by the accessor, the presenter factory and
   * the injector.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_navigationPresenter implements Provider<NavigationPresenter> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_navigationPresenter(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public NavigationPresenter get() {  
      // A null navigation presenter from the parent fails here, on first use by any of those three
      // consumers, not when the component is built.
      return Preconditions.checkNotNull(rootActivityComponent.navigationPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_viewFactory implements Provider<ModelViewFactory> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_viewFactory(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public ModelViewFactory get() {  
      return Preconditions.checkNotNull(rootActivityComponent.viewFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_toaster implements Provider<Toaster> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_toaster(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public Toaster get() {  
      return Preconditions.checkNotNull(rootActivityComponent.toaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_networkManager implements Provider<NetworkManager> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_networkManager(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public NetworkManager get() {  
      return Preconditions.checkNotNull(rootActivityComponent.networkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_subscriptionHelper implements Provider<SubscriptionHelper> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_subscriptionHelper(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public SubscriptionHelper get() {  
      return Preconditions.checkNotNull(rootActivityComponent.subscriptionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_app implements Provider<TorsaRexApp> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_app(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public TorsaRexApp get() {  
      return Preconditions.checkNotNull(rootActivityComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_refWatcher implements Provider<RefWatcher> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_refWatcher(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public RefWatcher get() {  
      return Preconditions.checkNotNull(rootActivityComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_garlavo implements Provider<Garlavo> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_garlavo(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public Garlavo get() {  
      return Preconditions.checkNotNull(rootActivityComponent.garlavo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Analytics adapter read both by the analytics accessor and by the presenter factory.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_analytics implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_analytics(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public TorsaRexAnalytics get() {  
      // If the parent returns null here, the failure surfaces when the presenter is first built,
      // through the factory's call to this get.
      return Preconditions.checkNotNull(rootActivityComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_appPreferences implements Provider<AppPreferences> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_appPreferences(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public AppPreferences get() {  
      return Preconditions.checkNotNull(rootActivityComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_torsaRexService implements Provider<TorsaRexService> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_torsaRexService(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public TorsaRexService get() {  
      return Preconditions.checkNotNull(rootActivityComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns whatever Context the parent exposes as its appContext; no conversion happens here.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_appContext implements Provider<Context> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_appContext(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public Context get() {  
      return Preconditions.checkNotNull(rootActivityComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_schedulers implements Provider<SchedulersProvider> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_schedulers(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public SchedulersProvider get() {  
      return Preconditions.checkNotNull(rootActivityComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_authenticationHelper implements Provider<AuthenticationHelper> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_authenticationHelper(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public AuthenticationHelper get() {  
      return Preconditions.checkNotNull(rootActivityComponent.authenticationHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_notificationsHelper implements Provider<NotificationsHelper> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_notificationsHelper(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public NotificationsHelper get() {  
      return Preconditions.checkNotNull(rootActivityComponent.notificationsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_rxHelper implements Provider<RxHelper> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_rxHelper(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public RxHelper get() {  
      return Preconditions.checkNotNull(rootActivityComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }


  private static class com_torsarex_ui_activity_RootActivityComponent_entitlementsHelper implements Provider<EntitlementsHelper> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_entitlementsHelper(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public EntitlementsHelper get() {  
      return Preconditions.checkNotNull(rootActivityComponent.entitlementsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_userRepository implements Provider<UserRepository> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_userRepository(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public UserRepository get() {  
      return Preconditions.checkNotNull(rootActivityComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_videoRepository implements Provider<VideoRepository> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_videoRepository(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public VideoRepository get() {  
      return Preconditions.checkNotNull(rootActivityComponent.videoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_commonCardMapper implements Provider<CommonCardMapper> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_commonCardMapper(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public CommonCardMapper get() {  
      return Preconditions.checkNotNull(rootActivityComponent.commonCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_feedResponseMapper implements Provider<FeedResponseMapper> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_feedResponseMapper(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public FeedResponseMapper get() {  
      return Preconditions.checkNotNull(rootActivityComponent.feedResponseMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_fullCardMapper implements Provider<FullCardMapper> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_fullCardMapper(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public FullCardMapper get() {  
      return Preconditions.checkNotNull(rootActivityComponent.fullCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_urlHelper implements Provider<UrlHelper> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_urlHelper(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public UrlHelper get() {  
      return Preconditions.checkNotNull(rootActivityComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each forwarding binding in this component has four matching pieces: a field, an assignment in
   * initialize, an accessor and an adapter like this one, and all four must stay in step.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_moshi implements Provider<Moshi> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_moshi(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public Moshi get() {  
      return Preconditions.checkNotNull(rootActivityComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
