package com.torsarex.ui.screen.credits.screen;

import android.content.Context;

import com.google.gson.Gson;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.app.TorsaRexApp;
import com.torsarex.app.NetworkReceiver;
import com.torsarex.ui.activity.RootActivityComponent;
import com.torsarex.ui.screen.credits.Credits;
import com.torsarex.ui.screen.credits.CreditsPresenter;
import com.torsarex.ui.screen.credits.Credits_MembersInjector;
import com.torsarex.ui.view.factory.ArticleContentFactory;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.BaseNavigationPresenter;
import com.torsarex.util.RxHelper;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.Toaster;
import com.torsarex.util.garlavo.Garlavo;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Credits-screen component that takes every shared object from the parent RootActivityComponent
 * and adds only the presenter, which it caches.
 */
public final class DaggerCreditsScreenComponent implements CreditsScreenComponent {
  private Provider<TorsaRexAnalytics> analyticsProvider;
  private Provider<RxHelper> rxHelperProvider;
  private Provider<NetworkReceiver> networkReceiverProvider;
  private Provider<BaseNavigationPresenter> navigationPresenterProvider;
  private Provider<ModelViewFactory> viewFactoryProvider;
  private Provider<Toaster> toasterProvider;
  private Provider<ArticleContentFactory> articleContentFactoryProvider;
  private Provider<NetworkManager> networkManagerProvider;
  private Provider<SubscriptionHelper> subscriptionHelperProvider;
  private Provider<TorsaRexApp> appProvider;
  private Provider<RefWatcher> refWatcherProvider;
  private Provider<Picasso> picassoProvider;
  private Provider<Garlavo> garlavoProvider;
  private Provider<Gson> gsonProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<TorsaRexService> torsaRexServiceProvider;
  private Provider<Context> appContextProvider;
  private Provider<SchedulersProvider> schedulersProvider;
  private Provider<AuthenticationHelper> authenticationHelperProvider;
  private Provider<NotificationsHelper> notificationsHelperProvider;
  private Provider<CreditsPresenter> providesPresenterProvider;
  private MembersInjector<Credits> creditsMembersInjector;

  /**
   * Only reachable through Builder.build, which has already ensured both the module and the parent
   * component are set.
   */
  private DaggerCreditsScreenComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The order matters: the presenter provider needs analyticsProvider, and the Credits injector
   * needs both the presenter and navigation providers. Any of them still null when read here would
   * be captured as null and fail on the first get or inject.
   */
  private void initialize(final Builder builder) {
    // These delegating providers only store the parent reference. The parent is not called until
    // get, so a missing object shows up on first use, not at build time.
    this.networkReceiverProvider = new com_torsarex_ui_activity_RootActivityComponent_networkReceiver(builder.rootActivityComponent);
    this.navigationPresenterProvider = new com_torsarex_ui_activity_RootActivityComponent_navigationPresenter(builder.rootActivityComponent);
    this.viewFactoryProvider = new com_torsarex_ui_activity_RootActivityComponent_viewFactory(builder.rootActivityComponent);
    this.toasterProvider = new com_torsarex_ui_activity_RootActivityComponent_toaster(builder.rootActivityComponent);
    this.articleContentFactoryProvider = new com_torsarex_ui_activity_RootActivityComponent_articleContentFactory(builder.rootActivityComponent);
    this.networkManagerProvider = new com_torsarex_ui_activity_RootActivityComponent_networkManager(builder.rootActivityComponent);
    this.subscriptionHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_subscriptionHelper(builder.rootActivityComponent);
    this.appProvider = new com_torsarex_ui_activity_RootActivityComponent_app(builder.rootActivityComponent);
    this.refWatcherProvider = new com_torsarex_ui_activity_RootActivityComponent_refWatcher(builder.rootActivityComponent);
    this.picassoProvider = new com_torsarex_ui_activity_RootActivityComponent_picasso(builder.rootActivityComponent);
    this.garlavoProvider = new com_torsarex_ui_activity_RootActivityComponent_garlavo(builder.rootActivityComponent);
    // Must be assigned before providesPresenterProvider, which captures this field's current
    // value.
    this.analyticsProvider = new com_torsarex_ui_activity_RootActivityComponent_analytics(builder.rootActivityComponent);
    this.gsonProvider = new com_torsarex_ui_activity_RootActivityComponent_gson(builder.rootActivityComponent);
    this.appPreferencesProvider = new com_torsarex_ui_activity_RootActivityComponent_appPreferences(builder.rootActivityComponent);
    this.torsaRexServiceProvider = new com_torsarex_ui_activity_RootActivityComponent_torsaRexService(builder.rootActivityComponent);
    this.appContextProvider = new com_torsarex_ui_activity_RootActivityComponent_appContext(builder.rootActivityComponent);
    this.schedulersProvider = new com_torsarex_ui_activity_RootActivityComponent_schedulers(builder.rootActivityComponent);
    this.authenticationHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_authenticationHelper(builder.rootActivityComponent);
    this.notificationsHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_notificationsHelper(builder.rootActivityComponent);
    this.rxHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_rxHelper(builder.rootActivityComponent);
    // DoubleCheck creates the presenter lazily on the first get and returns that same instance
    // afterwards, thread-safely. The result is one CreditsPresenter per component, however often
    // it is injected.
    this.providesPresenterProvider = DoubleCheck.provider(CreditsScreen_Module_ProvidesPresenterFactory.create(builder.module, analyticsProvider));
    // Must follow the presenter and navigation providers, since the injector is built from those
    // two references.
    this.creditsMembersInjector = Credits_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

  /**
   * These accessors keep no copy of their own. Each call goes through the parent component, so
   * lifetime and sharing are whatever the parent's methods give.
   */
  @Override
  public NetworkReceiver networkReceiver() {
    return networkReceiverProvider.get();
  }

  @Override
  public BaseNavigationPresenter navigationPresenter() {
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
  public ArticleContentFactory articleContentFactory() {
    return articleContentFactoryProvider.get();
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
  public Picasso picasso() {
    return picassoProvider.get();
  }

  @Override
  public Garlavo garlavo() {
    return garlavoProvider.get();
  }

  @Override
  public TorsaRexAnalytics analytics() {
    return analyticsProvider.get();
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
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
   * Every Credits injected by the same component instance receives the same cached presenter
   * provider and the parent's navigation presenter provider.
   */
  @Override
  public void inject(Credits credits) {
    creditsMembersInjector.injectMembers(credits);
  }

  /**
   * Both the module and the parent component are required and must be non-null. Calling a setter
   * twice keeps the last value.
   */
  public static final class Builder {
    private CreditsScreen.Module module;
    private RootActivityComponent rootActivityComponent;
  
    private Builder() {  
    }
  
    public CreditsScreenComponent build() {  
      // The module is checked first, so when both are missing the message names the module.
      if (module == null) {
        throw new IllegalStateException(CreditsScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      // The builder is passed in, not copied, but only its two fields are read, and only during
      // construction.
      return new DaggerCreditsScreenComponent(this);
    }
  
    /**
     * A null argument fails at once with NullPointerException, not later in build.
     */
    public Builder module(CreditsScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  
    /**
     * Same rule as the module setter: null is rejected at once.
     */
    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }

  /**
   * Every delegating provider below follows this pattern. It forwards each get to the parent
   * method of the same name with no caching, and turns a null result into a NullPointerException
   * carrying the message shown.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_networkReceiver implements Provider<NetworkReceiver> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_networkReceiver(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public NetworkReceiver get() {    return Preconditions.checkNotNull(
          rootActivityComponent.networkReceiver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_navigationPresenter implements Provider<BaseNavigationPresenter> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_navigationPresenter(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public BaseNavigationPresenter get() {    return Preconditions.checkNotNull(
          rootActivityComponent.navigationPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_viewFactory implements Provider<ModelViewFactory> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_viewFactory(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public ModelViewFactory get() {    return Preconditions.checkNotNull(
          rootActivityComponent.viewFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_toaster implements Provider<Toaster> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_toaster(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public Toaster get() {    return Preconditions.checkNotNull(
          rootActivityComponent.toaster(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_articleContentFactory implements Provider<ArticleContentFactory> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_articleContentFactory(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public ArticleContentFactory get() {    return Preconditions.checkNotNull(
          rootActivityComponent.articleContentFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_networkManager implements Provider<NetworkManager> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_networkManager(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public NetworkManager get() {    return Preconditions.checkNotNull(
          rootActivityComponent.networkManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_subscriptionHelper implements Provider<SubscriptionHelper> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_subscriptionHelper(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public SubscriptionHelper get() {    return Preconditions.checkNotNull(
          rootActivityComponent.subscriptionHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_app implements Provider<TorsaRexApp> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_app(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public TorsaRexApp get() {    return Preconditions.checkNotNull(
          rootActivityComponent.app(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_refWatcher implements Provider<RefWatcher> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_refWatcher(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public RefWatcher get() {    return Preconditions.checkNotNull(
          rootActivityComponent.refWatcher(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_picasso implements Provider<Picasso> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_picasso(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public Picasso get() {    return Preconditions.checkNotNull(
          rootActivityComponent.picasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_garlavo implements Provider<Garlavo> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_garlavo(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public Garlavo get() {    return Preconditions.checkNotNull(
          rootActivityComponent.garlavo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_analytics implements Provider<TorsaRexAnalytics> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_analytics(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public TorsaRexAnalytics get() {    return Preconditions.checkNotNull(
          rootActivityComponent.analytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_gson implements Provider<Gson> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_gson(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public Gson get() {    return Preconditions.checkNotNull(
          rootActivityComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_appPreferences implements Provider<AppPreferences> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_appPreferences(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public AppPreferences get() {    return Preconditions.checkNotNull(
          rootActivityComponent.appPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_torsaRexService implements Provider<TorsaRexService> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_torsaRexService(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public TorsaRexService get() {    return Preconditions.checkNotNull(
          rootActivityComponent.torsaRexService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is the parent's application context, not the activity or screen context used by
   * getComponent.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_appContext implements Provider<Context> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_appContext(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public Context get() {    return Preconditions.checkNotNull(
          rootActivityComponent.appContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_schedulers implements Provider<SchedulersProvider> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_schedulers(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public SchedulersProvider get() {    return Preconditions.checkNotNull(
          rootActivityComponent.schedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_authenticationHelper implements Provider<AuthenticationHelper> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_authenticationHelper(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public AuthenticationHelper get() {    return Preconditions.checkNotNull(
          rootActivityComponent.authenticationHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_notificationsHelper implements Provider<NotificationsHelper> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_notificationsHelper(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public NotificationsHelper get() {    return Preconditions.checkNotNull(
          rootActivityComponent.notificationsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_rxHelper implements Provider<RxHelper> {
    private final RootActivityComponent rootActivityComponent;
  
    com_torsarex_ui_activity_RootActivityComponent_rxHelper(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }
  
    @Override 
    public RxHelper get() {    return Preconditions.checkNotNull(
          rootActivityComponent.rxHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
