/*
 * Implements CreditsScreenComponent in two stages. Builder.build() checks that both the Module and
 * the RootComponent are set, then the constructor runs initialize(). initialize() wraps every root
 * accessor in a small Provider adapter and then wires the presenter factory and the Credits
 * members injector from those adapters. Each shared-object accessor asks the root component again
 * on every call, so this class adds no caching of its own for those objects. inject(Credits) is
 * the one entry point that uses the Module-built presenter.
 */
package com.torsarex.ui.screen.credits.screen;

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
import com.torsarex.ui.screen.credits.Credits;
import com.torsarex.ui.screen.credits.CreditsPresenter;
import com.torsarex.ui.screen.credits.Credits_MembersInjector;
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
 * Credits-screen component that takes every shared object from the parent RootComponent
 * and adds only the presenter, which it caches.
 */
public final class DaggerCreditsScreenComponent implements CreditsScreenComponent {
  /**
   * Every Provider field is assigned once in initialize() and never reassigned. analyticsProvider
   * is read both by analytics() and by the presenter factory.
   */
  private Provider<TorsaRexAnalytics> analyticsProvider;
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
  /**
   * The Credits members injector also receives this provider, so inject() and
   * navigationPresenter() read through the same adapter.
   */
  private Provider<NavigationPresenter> navigationPresenterProvider;
  private Provider<ModelViewFactory> viewFactoryProvider;
  private Provider<Toaster> toasterProvider;
  private Provider<NetworkManager> networkManagerProvider;
  private Provider<SubscriptionHelper> subscriptionHelperProvider;
  private Provider<TorsaRexApp> appProvider;
  private Provider<RefWatcher> refWatcherProvider;
  private Provider<Garlavo> garlavoProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<TorsaRexService> torsaRexServiceProvider;
  private Provider<Context> appContextProvider;
  private Provider<SchedulersProvider> schedulersProvider;
  private Provider<AuthenticationHelper> authenticationHelperProvider;
  private Provider<NotificationsHelper> notificationsHelperProvider;
  /**
   * Because this is DoubleCheck-wrapped, the first successful get() builds the presenter. Every
   * later get() on this component, including any made during inject(), returns that same instance.
   */
  private Provider<CreditsPresenter> providesPresenterProvider;
  /**
   * Built last in initialize() from the presenter and navigation providers; inject() is its only
   * caller here.
   */
  private MembersInjector<Credits> creditsMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or root component.
   */
  private DaggerCreditsScreenComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and builders share no state.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters for the last two steps. The presenter factory captures analyticsProvider, and
   * the members injector captures providesPresenterProvider and navigationPresenterProvider. Those
   * fields must be assigned first, otherwise a null provider would be captured and fail when first
   * read.
   */
  private void initialize(final Builder builder) {
    // Each adapter stores only the root component reference and calls it later. Nothing in the
    // parent is queried while this component is being built.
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
    this.entitlementsHelperProvider = new com_torsarex_di_RootComponent_entitlementsHelper(builder.rootActivityComponent);
    this.userRepositoryProvider = new com_torsarex_di_RootComponent_userRepository(builder.rootActivityComponent);
    this.videoRepositoryProvider = new com_torsarex_di_RootComponent_videoRepository(builder.rootActivityComponent);
    this.commonCardMapperProvider = new com_torsarex_di_RootComponent_commonCardMapper(builder.rootActivityComponent);
    this.feedResponseMapperProvider = new com_torsarex_di_RootComponent_feedResponseMapper(builder.rootActivityComponent);
    this.fullCardMapperProvider = new com_torsarex_di_RootComponent_fullCardMapper(builder.rootActivityComponent);
    this.urlHelperProvider = new com_torsarex_di_RootComponent_urlHelper(builder.rootActivityComponent);
    this.moshiProvider = new com_torsarex_di_RootComponent_moshi(builder.rootActivityComponent);
    // The analytics object is fetched when the presenter is first requested, not here. If the
    // Module returns null, that get() throws and DoubleCheck stores nothing, so the next request
    // tries again.
    this.providesPresenterProvider = DoubleCheck.provider(CreditsScreen_Module_ProvidesPresenterFactory.create(builder.module, analyticsProvider));
    // The injector is given providers rather than objects. Any presenter it obtains comes from the
    // single cached instance above.
    this.creditsMembersInjector = Credits_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

  /**
   * This and every accessor down to moshi() have the same shape. Each calls its adapter, which
   * calls the matching root accessor on every request, so the result is whatever the root
   * component returns at that moment.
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

  /**
   * Shares its adapter with the presenter factory. The presenter was built with the analytics
   * object returned at its first creation, while this method asks the root again each time.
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
   * The accessors from here to moshi() read through the second group of adapters at the end of the
   * class; they behave like the first group.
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
   * Delegates to the members injector, which holds the DoubleCheck-wrapped presenter provider. Any
   * presenter it obtains for a Credits view is therefore the one instance cached by this
   * component.
   */
  @Override
  public void inject(Credits credits) {
    creditsMembersInjector.injectMembers(credits);
  }

  /**
   * Collects the two required inputs. Either setter may be called again to replace its value
   * before build().
   */
  public static final class Builder {
    private CreditsScreen.Module module;
    private RootComponent rootActivityComponent;
  
    private Builder() {  
    }
  
    /**
     * Checks the module before the root component, so if neither is set the IllegalStateException
     * names CreditsScreen.Module. Each call creates a new component with its own presenter cache.
     */
    public CreditsScreenComponent build() {  
      if (module == null) {
        throw new IllegalStateException(CreditsScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreditsScreenComponent(this);
    }
  
    /**
     * A null is rejected at once with a NullPointerException from checkNotNull, so only the "never
     * set" case reaches the check in build(). CreditsScreen.createComponent always passes a new
     * Module.
     */
    public Builder module(CreditsScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  
    /**
     * Follows the same null rule as module(). Every adapter built in initialize() captures the
     * root component stored here.
     */
    public Builder rootActivityComponent(RootComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }

  /**
   * Turns the root component's networkReceiver() into a Provider. The root is asked on each get()
   * and nothing is cached; only networkReceiver() reads it.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_networkReceiver implements Provider<NetworkReceiver> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_networkReceiver(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    /**
     * If the root returns null, checkNotNull throws a NullPointerException with the message below,
     * so a null never escapes to callers.
     */
    @Override 
    public NetworkReceiver get() {    return Preconditions.checkNotNull(
          rootActivityComponent.networkReceiver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also read through the Credits members injector. A null from the root therefore surfaces as a
   * NullPointerException there as well as from navigationPresenter().
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_navigationPresenter implements Provider<NavigationPresenter> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_navigationPresenter(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public NavigationPresenter get() {    return Preconditions.checkNotNull(
          rootActivityComponent.navigationPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls viewFactory() on the root for each get(); it backs only the viewFactory() accessor.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_viewFactory implements Provider<ModelViewFactory> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_viewFactory(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public ModelViewFactory get() {    return Preconditions.checkNotNull(
          rootActivityComponent.viewFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls toaster() on the root for each get(); only toaster() reads it.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_toaster implements Provider<Toaster> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_toaster(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public Toaster get() {    return Preconditions.checkNotNull(
          rootActivityComponent.toaster(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls networkManager() on the root for each get(); only networkManager() reads it.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_networkManager implements Provider<NetworkManager> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_networkManager(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public NetworkManager get() {    return Preconditions.checkNotNull(
          rootActivityComponent.networkManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls subscriptionHelper() on the root for each get(); only subscriptionHelper() reads it.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_subscriptionHelper implements Provider<SubscriptionHelper> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_subscriptionHelper(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public SubscriptionHelper get() {    return Preconditions.checkNotNull(
          rootActivityComponent.subscriptionHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the application object from the root on each get(); only app() reads it.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_app implements Provider<TorsaRexApp> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_app(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public TorsaRexApp get() {    return Preconditions.checkNotNull(
          rootActivityComponent.app(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls refWatcher() on the root for each get(); only refWatcher() reads it.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_refWatcher implements Provider<RefWatcher> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_refWatcher(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public RefWatcher get() {    return Preconditions.checkNotNull(
          rootActivityComponent.refWatcher(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls garlavo() on the root for each get(); only garlavo() reads it.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_garlavo implements Provider<Garlavo> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_garlavo(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public Garlavo get() {    return Preconditions.checkNotNull(
          rootActivityComponent.garlavo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by both analytics() and the presenter factory. Since DoubleCheck keeps the first
   * presenter that is built, the factory reads this adapter only until one presenter has been
   * created.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_analytics implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_analytics(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public TorsaRexAnalytics get() {    return Preconditions.checkNotNull(
          rootActivityComponent.analytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls appPreferences() on the root for each get(); only appPreferences() reads it.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_appPreferences implements Provider<AppPreferences> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_appPreferences(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public AppPreferences get() {    return Preconditions.checkNotNull(
          rootActivityComponent.appPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls torsaRexService() on the root for each get(); only torsaRexService() reads it.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_torsaRexService implements Provider<TorsaRexService> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_torsaRexService(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public TorsaRexService get() {    return Preconditions.checkNotNull(
          rootActivityComponent.torsaRexService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Typed as plain Context, so appContext() returns whatever Context the root supplies, under the
   * same non-null check.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_appContext implements Provider<Context> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_appContext(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public Context get() {    return Preconditions.checkNotNull(
          rootActivityComponent.appContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls schedulers() on the root for each get(); only schedulers() reads it.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_schedulers implements Provider<SchedulersProvider> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_schedulers(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public SchedulersProvider get() {    return Preconditions.checkNotNull(
          rootActivityComponent.schedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls authenticationHelper() on the root for each get(); only authenticationHelper() reads it.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_authenticationHelper implements Provider<AuthenticationHelper> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_authenticationHelper(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public AuthenticationHelper get() {    return Preconditions.checkNotNull(
          rootActivityComponent.authenticationHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls notificationsHelper() on the root for each get(); only notificationsHelper() reads it.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_notificationsHelper implements Provider<NotificationsHelper> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_notificationsHelper(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public NotificationsHelper get() {    return Preconditions.checkNotNull(
          rootActivityComponent.notificationsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls rxHelper() on the root for each get(); only rxHelper() reads it.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_rxHelper implements Provider<RxHelper> {
    private final RootComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_rxHelper(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public RxHelper get() {    return Preconditions.checkNotNull(
          rootActivityComponent.rxHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * From here on, the adapters behave like the ones above. Each reads one RootComponent accessor
   * per get() and applies the same non-null check. This one backs entitlementsHelper().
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

  /**
   * Reads userRepository() from the root on every get(); only userRepository() uses it.
   */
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
   * Reads videoRepository() from the root on every get(); only videoRepository() uses it.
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

  /**
   * Reads commonCardMapper() from the root on every get(); only commonCardMapper() uses it.
   */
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

  /**
   * Reads feedResponseMapper() from the root on every get(); only feedResponseMapper() uses it.
   */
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

  /**
   * Reads fullCardMapper() from the root on every get(); only fullCardMapper() uses it.
   */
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

  /**
   * Reads urlHelper() from the root on every get(); only urlHelper() uses it.
   */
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
   * Reads the Moshi instance from the root on every get(). The moshi() accessor is its only user,
   * so this component adds no caching to it.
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
