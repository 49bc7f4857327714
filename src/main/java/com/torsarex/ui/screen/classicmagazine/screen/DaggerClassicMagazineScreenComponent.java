/*
 * Assembles the ClassicMagazine screen's dependency graph from a RootComponent and a
 * ClassicMagazineScreen.Module, then injects a ClassicMagazine activity. Builder collects both
 * inputs, build() refuses to go on until both are set, and the private constructor runs
 * initialize() once to fill every provider field. Most fields are small adapters that forward to
 * the matching RootComponent accessor on each get(). Two repositories are built locally from two
 * of those adapters. The presenter sits on top of them and is memoised per component instance.
 * Provision methods and inject() only read fields that are already set, so they are usable as soon
 * as build() returns.
 */
package com.torsarex.ui.screen.classicmagazine.screen;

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
import com.torsarex.repo.MagazineRepository;
import com.torsarex.repo.MagazineRepository_Factory;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.ui.screen.classicmagazine.ClassicMagazine;
import com.torsarex.ui.screen.classicmagazine.ClassicMagazinePresenter;
import com.torsarex.ui.screen.classicmagazine.ClassicMagazine_MembersInjector;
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
 * Every provider field is assigned in initialize() and never reassigned, so a component instance
 * keeps one fixed wiring for its whole life.
 */
public final class DaggerClassicMagazineScreenComponent implements ClassicMagazineScreenComponent {
  /**
   * Read in two places: the analytics() provision method and the presenter factory built in
   * initialize().
   */
  private Provider<TorsaRexAnalytics> analyticsProvider;

  private Provider<TorsaRexApp> appProvider;

  private Provider<Context> appContextProvider;

  /**
   * Feeds both the presenter factory and appPreferences(); it is a plain adapter, so each get()
   * asks the RootComponent again.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  /**
   * Unlike most fields, this is not an adapter over RootComponent; it is built in initialize()
   * from the service and network-manager adapters. No provision method returns it, so it reaches
   * outside code only through the presenter.
   */
  private Provider<FeedRepository> feedRepositoryProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<Garlavo> garlavoProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  /**
   * Built like feedRepositoryProvider, from the same two adapters, and consumed only by the
   * presenter factory.
   */
  private Provider<MagazineRepository> magazineRepositoryProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * The one provider here wrapped in DoubleCheck. The first get() builds a presenter through the
   * module, and every later get() on this component returns that same object. That includes the
   * get() made while injecting a ClassicMagazine.
   */
  private Provider<ClassicMagazinePresenter> providesPresenterProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<ModelViewFactory> viewFactoryProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<UrlHelper> urlHelperProvider;

  /**
   * Holds the three providers a ClassicMagazine needs. inject() delegates all its work to this
   * object.
   */
  private MembersInjector<ClassicMagazine> classicMagazineMembersInjector;

  /**
   * Private, so the only route in is Builder.build(), which has already rejected a missing module
   * or RootComponent before this runs.
   */
  private DaggerClassicMagazineScreenComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with both inputs unset, so callers must supply the module
   * and the RootComponent before build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here because each factory call captures the provider value held by a field at
   * that moment. Moving the FeedRepository_Factory line above the torsaRexService assignment would
   * pass it a null provider. Likewise, the presenter provider must be assigned before the members
   * injector that takes it, or the injector would hold null.
   */
  private void initialize(final Builder builder) {  
    // The adapters in this block depend only on builder.rootComponent, so their order among
    // themselves does not matter. Only the factory lines after them rely on these being set first.
    this.networkReceiverProvider = new com_torsarex_di_RootComponent_networkReceiver(builder.rootComponent);

    this.navigationPresenterProvider = new com_torsarex_di_RootComponent_navigationPresenter(builder.rootComponent);

    this.viewFactoryProvider = new com_torsarex_di_RootComponent_viewFactory(builder.rootComponent);

    this.toasterProvider = new com_torsarex_di_RootComponent_toaster(builder.rootComponent);

    this.networkManagerProvider = new com_torsarex_di_RootComponent_networkManager(builder.rootComponent);

    this.appProvider = new com_torsarex_di_RootComponent_app(builder.rootComponent);

    this.refWatcherProvider = new com_torsarex_di_RootComponent_refWatcher(builder.rootComponent);

    this.garlavoProvider = new com_torsarex_di_RootComponent_garlavo(builder.rootComponent);

    this.analyticsProvider = new com_torsarex_di_RootComponent_analytics(builder.rootComponent);

    this.moshiProvider = new com_torsarex_di_RootComponent_moshi(builder.rootComponent);

    this.appPreferencesProvider = new com_torsarex_di_RootComponent_appPreferences(builder.rootComponent);

    this.torsaRexServiceProvider = new com_torsarex_di_RootComponent_torsaRexService(builder.rootComponent);

    this.videoRepositoryProvider = new com_torsarex_di_RootComponent_videoRepository(builder.rootComponent);

    this.userRepositoryProvider = new com_torsarex_di_RootComponent_userRepository(builder.rootComponent);

    this.appContextProvider = new com_torsarex_di_RootComponent_appContext(builder.rootComponent);

    this.schedulersProvider = new com_torsarex_di_RootComponent_schedulers(builder.rootComponent);

    this.authenticationHelperProvider = new com_torsarex_di_RootComponent_authenticationHelper(builder.rootComponent);

    this.entitlementsHelperProvider = new com_torsarex_di_RootComponent_entitlementsHelper(builder.rootComponent);

    this.notificationsHelperProvider = new com_torsarex_di_RootComponent_notificationsHelper(builder.rootComponent);

    this.rxHelperProvider = new com_torsarex_di_RootComponent_rxHelper(builder.rootComponent);

    this.subscriptionHelperProvider = new com_torsarex_di_RootComponent_subscriptionHelper(builder.rootComponent);

    this.feedResponseMapperProvider = new com_torsarex_di_RootComponent_feedResponseMapper(builder.rootComponent);

    this.commonCardMapperProvider = new com_torsarex_di_RootComponent_commonCardMapper(builder.rootComponent);

    this.fullCardMapperProvider = new com_torsarex_di_RootComponent_fullCardMapper(builder.rootComponent);

    this.urlHelperProvider = new com_torsarex_di_RootComponent_urlHelper(builder.rootComponent);

    // Built from the torsaRexService and networkManager providers assigned above. It is not wrapped
    // in DoubleCheck, so this component does not cache the repository; any caching depends on
    // FeedRepository_Factory.
    this.feedRepositoryProvider = FeedRepository_Factory.create(this.torsaRexServiceProvider, this.networkManagerProvider);

    // Same inputs as the feed repository and likewise not wrapped in DoubleCheck. Whether repeated
    // get() calls share a MagazineRepository depends on MagazineRepository_Factory.
    this.magazineRepositoryProvider = MagazineRepository_Factory.create(this.torsaRexServiceProvider, this.networkManagerProvider);

    // builder.module is handed to the factory so the module's provides method builds the
    // presenter. The seven inputs are passed as providers rather than values, so none of them is
    // asked for until the first get(). Because of DoubleCheck, a second get() returns the cached
    // presenter and does not rebuild it, even if a RootComponent accessor would now return
    // something different.
    this.providesPresenterProvider = DoubleCheck.provider(ClassicMagazineScreen_Module_ProvidesPresenterFactory.create(builder.module, this.viewFactoryProvider, this.navigationPresenterProvider, this.feedRepositoryProvider, this.userRepositoryProvider, this.magazineRepositoryProvider, this.appPreferencesProvider, this.analyticsProvider));

    // The navigation presenter goes both here and into the presenter factory, so the activity and
    // its presenter each ask the same adapter. Whether they get one shared NavigationPresenter
    // depends on what RootComponent.navigationPresenter() returns.
    this.classicMagazineMembersInjector = ClassicMagazine_MembersInjector.create(this.providesPresenterProvider, this.navigationPresenterProvider, this.feedResponseMapperProvider);
  }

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
    // Returns whatever Context the RootComponent hands back, checked for null on every call.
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
    // This mapper goes only to the activity's members injector, not to the presenter. This
    // accessor re-exposes it to callers that depend on this component.
    return feedResponseMapperProvider.get();
  }

  @Override
  public FullCardMapper fullCardMapper() {  
    return fullCardMapperProvider.get();
  }

  @Override
  public void inject(ClassicMagazine activity) {  
    classicMagazineMembersInjector.injectMembers(activity);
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
    // Forwards to RootComponent.userRepository(); the presenter factory also reads this provider.
    return userRepositoryProvider.get();
  }

  @Override
  public VideoRepository videoRepository() {  
    return videoRepositoryProvider.get();
  }

  @Override
  public ModelViewFactory viewFactory() {  
    // Goes through the same adapter that supplies the presenter's ModelViewFactory, re-asking
    // RootComponent on every call.
    return viewFactoryProvider.get();
  }

  /**
   * Both fields start null. The setters reject null at once, and build() rejects values that were
   * never set, so a built component always holds non-null inputs.
   */
  public static final class Builder {
    private RootComponent rootComponent;

    private ClassicMagazineScreen.Module module;
    
    private Builder() {  
    }
    
    /**
     * The module is checked before the RootComponent. If neither was set, the exception names
     * ClassicMagazineScreen.Module; only after the module is supplied does a missing RootComponent
     * produce its own message.
     */
    public ClassicMagazineScreenComponent build() {  
      if (module == null) {
        throw new IllegalStateException(ClassicMagazineScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassicMagazineScreenComponent(this);
    }
    
    /**
     * Preconditions.checkNotNull throws a NullPointerException on null. A second call replaces the
     * earlier module, and build() uses the last one set.
     */
    public Builder module(ClassicMagazineScreen.Module module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    
    /**
     * The same rules apply as for module(): null throws at once, and the last value set wins.
     */
    public Builder rootComponent(RootComponent rootComponent) {  
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }

  /**
   * All the adapters below share this shape: store the RootComponent, then on each get() call its
   * accessor with no caching. A null result becomes a NullPointerException carrying the fixed
   * message, instead of a null passed on into the graph.
   */
  private static class com_torsarex_di_RootComponent_analytics implements Provider<TorsaRexAnalytics> {
    /**
     * Final and set once in the constructor; initialize() passes builder.rootComponent, which
     * build() has already checked is non-null.
     */
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_analytics(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexAnalytics get() {  
      // Runs on every get(), so a RootComponent that hands back fresh objects gives analytics() a
      // new one per call.
      return Preconditions.checkNotNull(rootComponent.analytics(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Context is the only platform type adapted here; like the others, it is fetched through the
   * RootComponent on every get().
   */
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

  private static class com_torsarex_di_RootComponent_appPreferences implements Provider<AppPreferences> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_appPreferences(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public AppPreferences get() {  
      return Preconditions.checkNotNull(rootComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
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

  private static class com_torsarex_di_RootComponent_feedResponseMapper implements Provider<FeedResponseMapper> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_feedResponseMapper(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public FeedResponseMapper get() {  
      return Preconditions.checkNotNull(rootComponent.feedResponseMapper(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Exposed only through moshi(); none of the local factories in initialize() reads this adapter.
   */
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

  /**
   * This adapter is passed to both repository factories, so any repository those factories build
   * reaches the service through these get() calls.
   */
  private static class com_torsarex_di_RootComponent_torsaRexService implements Provider<TorsaRexService> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_torsaRexService(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexService get() {  
      return Preconditions.checkNotNull(rootComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  /**
   * Shared with torsaRexService as the second input of both repository factories, and exposed
   * through networkManager().
   */
  private static class com_torsarex_di_RootComponent_networkManager implements Provider<NetworkManager> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_networkManager(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkManager get() {  
      return Preconditions.checkNotNull(rootComponent.networkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_networkReceiver implements Provider<NetworkReceiver> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_networkReceiver(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkReceiver get() {  
      return Preconditions.checkNotNull(rootComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Adapts RootComponent.schedulers() to a SchedulersProvider; the field holding it is
   * schedulersProvider, which is read only by schedulers().
   */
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

  private static class com_torsarex_di_RootComponent_urlHelper implements Provider<UrlHelper> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_urlHelper(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public UrlHelper get() {  
      return Preconditions.checkNotNull(rootComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One of the presenter's inputs, so its first get() takes place during the first DoubleCheck
   * get() of the presenter, not while initialize() runs.
   */
  private static class com_torsarex_di_RootComponent_userRepository implements Provider<UserRepository> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_userRepository(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public UserRepository get() {  
      return Preconditions.checkNotNull(rootComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Last of the presenter's RootComponent inputs. Its null check, like the others, only fires when
   * something calls get(), not while the component is being built.
   */
  private static class com_torsarex_di_RootComponent_viewFactory implements Provider<ModelViewFactory> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_viewFactory(RootComponent rootComponent) {  
      this.rootComponent = rootComponent;
    }

    @Override
    public ModelViewFactory get() {  
      return Preconditions.checkNotNull(rootComponent.viewFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
