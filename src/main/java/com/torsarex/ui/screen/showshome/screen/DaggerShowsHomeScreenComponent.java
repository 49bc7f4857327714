/*
 * Builds the object graph for the shows home screen on top of a RootComponent. The Builder
 * collects a ShowsHomeScreen.Module and the root, and build() checks both before calling
 * initialize. initialize wraps each root accessor in a small Provider that calls back into the
 * root on every get(). The presenter provider combines the module with the navigation and
 * analytics providers behind DoubleCheck, so one component hands out a single ShowsHomePresenter.
 * inject(ShowsHome) then passes the view to a members injector built from that presenter provider
 * and the navigation provider.
 */
package com.torsarex.ui.screen.showshome.screen;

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
import com.torsarex.ui.screen.showshome.ShowsHome;
import com.torsarex.ui.screen.showshome.ShowsHomePresenter;
import com.torsarex.ui.screen.showshome.ShowsHome_MembersInjector;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RxHelper;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.Toaster;
import com.torsarex.util.garlavo.Garlavo;
import com.squareup.leakcanary.RefWatcher;

import com.torsarex.api.EntitlementsHelper;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.api.CommonCardMapper;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.api.FullCardMapper;
import com.torsarex.util.UrlHelper;
import com.squareup.moshi.Moshi;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the shows home screen. Every dependency except the presenter is forwarded to the
 * RootComponent given to the Builder. Only ShowsHomePresenter is created here, and this
 * component owns that instance.
 */
public final class DaggerShowsHomeScreenComponent implements ShowsHomeScreenComponent {
  /**
   * Forwarding providers, one per root accessor. Each field is assigned exactly once, in
   * initialize, and never reassigned afterwards, so all of them are non-null from the end of
   * construction on.
   */
  private Provider<RxHelper> rxHelperProvider;
  private Provider<EntitlementsHelper> entitlementsHelperProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<VideoRepository> videoRepositoryProvider;
  private Provider<CommonCardMapper> commonCardMapperProvider;
  private Provider<FeedResponseMapper> feedResponseMapperProvider;
  private Provider<FullCardMapper> fullCardMapperProvider;
  private Provider<UrlHelper> urlHelperProvider;
  private Provider<Moshi> moshiProvider;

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

  /**
   * Wrapped in DoubleCheck. The first get() runs the module's providesPresenter and caches the
   * result, so later get() calls on this component return that same presenter. Another component
   * instance builds its own.
   */
  private Provider<ShowsHomePresenter> providesPresenterProvider;

  /**
   * Built from providesPresenterProvider and navigationPresenterProvider, so it can only be
   * created once both of those are assigned.
   */
  private MembersInjector<ShowsHome> showsHomeMembersInjector;

  /**
   * Private so instances come only from Builder.build(), which has already rejected a missing
   * module or root.
   */
  private DaggerShowsHomeScreenComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with neither input set.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assigns every forwarding provider from the builder's root, then the presenter provider, then
   * the members injector. The forwarding providers only capture the root reference here and call
   * nothing on it, so no root accessor runs until some get() is called.
   */
  private void initialize(final Builder builder) {  
    this.networkReceiverProvider = new com_torsarex_ui_activity_RootActivityComponent_networkReceiver(
        builder.rootActivityComponent);

    this.navigationPresenterProvider = new com_torsarex_ui_activity_RootActivityComponent_navigationPresenter(
        builder.rootActivityComponent);

    this.viewFactoryProvider = new com_torsarex_ui_activity_RootActivityComponent_viewFactory(
        builder.rootActivityComponent);

    this.toasterProvider = new com_torsarex_ui_activity_RootActivityComponent_toaster(
        builder.rootActivityComponent);

    this.networkManagerProvider = new com_torsarex_ui_activity_RootActivityComponent_networkManager(
        builder.rootActivityComponent);

    this.subscriptionHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_subscriptionHelper(
        builder.rootActivityComponent);

    this.appProvider = new com_torsarex_ui_activity_RootActivityComponent_app(
        builder.rootActivityComponent);

    this.refWatcherProvider = new com_torsarex_ui_activity_RootActivityComponent_refWatcher(
        builder.rootActivityComponent);

    this.garlavoProvider = new com_torsarex_ui_activity_RootActivityComponent_garlavo(
        builder.rootActivityComponent);

    this.analyticsProvider = new com_torsarex_ui_activity_RootActivityComponent_analytics(
        builder.rootActivityComponent);

    this.appPreferencesProvider = new com_torsarex_ui_activity_RootActivityComponent_appPreferences(
        builder.rootActivityComponent);

    this.torsaRexServiceProvider = new com_torsarex_ui_activity_RootActivityComponent_torsaRexService(
        builder.rootActivityComponent);

    this.appContextProvider = new com_torsarex_ui_activity_RootActivityComponent_appContext(
        builder.rootActivityComponent);

    this.schedulersProvider = new com_torsarex_ui_activity_RootActivityComponent_schedulers(
        builder.rootActivityComponent);

    this.authenticationHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_authenticationHelper(
        builder.rootActivityComponent);

    this.notificationsHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_notificationsHelper(
        builder.rootActivityComponent);

    this.rxHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_rxHelper(
        builder.rootActivityComponent);

    // From here on the providers come from the com_torsarex_di_RootComponent_* classes. They take
    // the same root and forward in the same way as the ones above.
    this.entitlementsHelperProvider = new com_torsarex_di_RootComponent_entitlementsHelper(builder.rootActivityComponent);

    this.userRepositoryProvider = new com_torsarex_di_RootComponent_userRepository(builder.rootActivityComponent);

    this.videoRepositoryProvider = new com_torsarex_di_RootComponent_videoRepository(builder.rootActivityComponent);

    this.commonCardMapperProvider = new com_torsarex_di_RootComponent_commonCardMapper(builder.rootActivityComponent);

    this.feedResponseMapperProvider = new com_torsarex_di_RootComponent_feedResponseMapper(builder.rootActivityComponent);

    this.fullCardMapperProvider = new com_torsarex_di_RootComponent_fullCardMapper(builder.rootActivityComponent);

    this.urlHelperProvider = new com_torsarex_di_RootComponent_urlHelper(builder.rootActivityComponent);

    this.moshiProvider = new com_torsarex_di_RootComponent_moshi(builder.rootActivityComponent);

    // Must come after navigationPresenterProvider and analyticsProvider are assigned, because
    // create() captures the field values as they are at this moment. Moved earlier, the factory
    // would hold null providers and fail only when the presenter is first requested.
    // builder.module is the screen's Module, which carries that screen's showFeatured flag.
    this.providesPresenterProvider = DoubleCheck.provider(ShowsHomeScreen_Module_ProvidesPresenterFactory.create(
        builder.module, this.navigationPresenterProvider, this.analyticsProvider));

    // Same ordering rule applies here. The injector receives the DoubleCheck-wrapped presenter
    // provider, so any presenter it draws is the cached one rather than a freshly built one.
    this.showsHomeMembersInjector = ShowsHome_MembersInjector.create(
        this.providesPresenterProvider, this.navigationPresenterProvider);

  }

  /**
   * Each accessor below calls straight through to its forwarding provider, which asks the root
   * again on every call. Nothing is cached in this component, so the identity and lifetime of each
   * returned object are whatever the root gives.
   */
  @Override
  public NetworkReceiver networkReceiver() {  
    return networkReceiverProvider.get();
  }

  /**
   * navigationPresenterProvider is shared by this accessor, the presenter factory and the members
   * injector, and all three reach the same root accessor.
   */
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

  /**
   * analyticsProvider is also an input to the presenter factory, and both paths call the root's
   * analytics() accessor.
   */
  @Override
  public TorsaRexAnalytics analytics() {  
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

  /**
   * Returns the root's Context unchanged; the forwarding provider adds only its null check.
   */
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

  /**
   * The accessors from here down use the com_torsarex_di_RootComponent_* providers, which behave
   * like those above.
   */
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
   * Hands the view to the members injector. Any presenter it supplies comes from the DoubleCheck
   * provider, so repeated injections through one component draw the same instance.
   */
  @Override
  public void inject(ShowsHome view) {  
    showsHomeMembersInjector.injectMembers(view);
  }

  /**
   * Collects the two required inputs. Neither has a default, and each setter rejects null at once
   * via checkNotNull, which throws NullPointerException.
   */
  public static final class Builder {
    /**
     * Supplies providesPresenter. Because Module is an inner class of ShowsHomeScreen, it carries
     * that screen's showFeatured value into the presenter.
     */
    private ShowsHomeScreen.Module module;

    /**
     * The root that every forwarding provider calls into. Each provider keeps this reference for
     * the component's whole lifetime.
     */
    private RootComponent rootActivityComponent;
    
    private Builder() {  
    }
    
    /**
     * Checks the module first and then the root, so when both are missing the message names
     * ShowsHomeScreen.Module. Calling build() twice yields two independent components, each with
     * its own DoubleCheck and therefore its own presenter.
     */
    public ShowsHomeScreenComponent build() {  
      if (module == null) {
        throw new IllegalStateException(ShowsHomeScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShowsHomeScreenComponent(this);
    }
    
    /**
     * Calling this again replaces the earlier module, so the last one set before build() is used.
     */
    public Builder module(ShowsHomeScreen.Module module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    
    /**
     * Same rule: the last root set before build() is the one every provider forwards to.
     */
    public Builder rootActivityComponent(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }

  /**
   * Forwards to rootActivityComponent.networkReceiver() on every get(). A null result becomes a
   * NullPointerException with the message below, so null never reaches a consumer. Every nested
   * provider class in this file has this same shape with a different accessor.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_networkReceiver implements Provider<NetworkReceiver> {
    /**
     * Final and set once in the constructor, so the provider always calls the root it was built
     * with. The builder's check means it is never null here.
     */
    private final RootComponent rootActivityComponent;
  
    /**
     * Only initialize creates these, one per field per component instance.
     */
    com_torsarex_ui_activity_RootActivityComponent_networkReceiver(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public NetworkReceiver get() {  
      // checkNotNull returns its argument when it is non-null, so the normal path hands back
      // exactly what the root returned.
      return Preconditions.checkNotNull(rootActivityComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * get() reaches the root each time it is asked. That happens on every navigationPresenter()
   * call, once when the DoubleCheck provider first builds the presenter, and whenever the members
   * injector draws from it.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_navigationPresenter implements Provider<NavigationPresenter> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_navigationPresenter(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public NavigationPresenter get() {  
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

  /**
   * Returns the root's app object on each call. Any single-instance guarantee comes from the root,
   * not from this class.
   */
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

  /**
   * Like the others, it queries the root on every get(), so a root that returns a different
   * RefWatcher over time is passed through as is.
   */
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
   * Asked once by the presenter factory when the DoubleCheck provider first builds the presenter,
   * and again on each analytics() call.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_analytics implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_analytics(RootComponent rootActivityComponent) {  
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override
    public TorsaRexAnalytics get() {  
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

  /**
   * Each schedulers() call on the component lands here and then on the root's schedulers()
   * accessor.
   */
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

  /**
   * Same forwarding shape as the classes above. This group backs the accessors from
   * entitlementsHelper() on and is built from the same root reference.
   */
  private static class com_torsarex_di_RootComponent_entitlementsHelper implements Provider<EntitlementsHelper> {
    private final RootComponent rootActivityComponent;

    com_torsarex_di_RootComponent_entitlementsHelper(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public EntitlementsHelper get() {
      return Preconditions.checkNotNull(rootActivityComponent.entitlementsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_userRepository implements Provider<UserRepository> {
    private final RootComponent rootActivityComponent;

    com_torsarex_di_RootComponent_userRepository(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(rootActivityComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the root's VideoRepository on each call, with the same null check as every other
   * provider.
   */
  private static class com_torsarex_di_RootComponent_videoRepository implements Provider<VideoRepository> {
    private final RootComponent rootActivityComponent;

    com_torsarex_di_RootComponent_videoRepository(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public VideoRepository get() {
      return Preconditions.checkNotNull(rootActivityComponent.videoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_commonCardMapper implements Provider<CommonCardMapper> {
    private final RootComponent rootActivityComponent;

    com_torsarex_di_RootComponent_commonCardMapper(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public CommonCardMapper get() {
      return Preconditions.checkNotNull(rootActivityComponent.commonCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_feedResponseMapper implements Provider<FeedResponseMapper> {
    private final RootComponent rootActivityComponent;

    com_torsarex_di_RootComponent_feedResponseMapper(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public FeedResponseMapper get() {
      return Preconditions.checkNotNull(rootActivityComponent.feedResponseMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_fullCardMapper implements Provider<FullCardMapper> {
    private final RootComponent rootActivityComponent;

    com_torsarex_di_RootComponent_fullCardMapper(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public FullCardMapper get() {
      return Preconditions.checkNotNull(rootActivityComponent.fullCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_di_RootComponent_urlHelper implements Provider<UrlHelper> {
    private final RootComponent rootActivityComponent;

    com_torsarex_di_RootComponent_urlHelper(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public UrlHelper get() {
      return Preconditions.checkNotNull(rootActivityComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns whatever Moshi instance the root hands out on each call; the component keeps no Moshi
   * of its own.
   */
  private static class com_torsarex_di_RootComponent_moshi implements Provider<Moshi> {
    private final RootComponent rootActivityComponent;

    com_torsarex_di_RootComponent_moshi(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Moshi get() {
      return Preconditions.checkNotNull(rootActivityComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
