package com.torsarex.ui.screen.notificationoptions.screen;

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
import com.torsarex.ui.screen.notificationoptions.NotificationOptions;
import com.torsarex.ui.screen.notificationoptions.NotificationOptionsPresenter;
import com.torsarex.ui.screen.notificationoptions.NotificationOptions_MembersInjector;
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
 * Component for the notification options screen. Every dependency except the presenter is handed
 * on from the parent RootActivityComponent. Only NotificationOptionsPresenter is built and held
 * here, so each component instance owns one presenter.
 */
public final class DaggerNotificationOptionsScreenComponent implements NotificationOptionsScreenComponent {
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

  private Provider<TorsaRexAnalytics> analyticsProvider;

  private Provider<Gson> gsonProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<Context> appContextProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<NotificationOptionsPresenter> providesPresenterProvider;

  private MembersInjector<NotificationOptions> notificationOptionsMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already checked that the module and the
   * parent component are non-null.
   */
  private DaggerNotificationOptionsScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. The parent-backed providers must be assigned before the presenter factory is
   * created, because create() captures the current field values. If they were assigned later, the
   * factory would hold nulls and fail with a NullPointerException on first use. The members
   * injector likewise needs providesPresenterProvider to be set first.
   */
  private void initialize(final Builder builder) {

    this.networkReceiverProvider =
        new RootNetworkReceiverProvider(builder.rootActivityComponent);

    this.navigationPresenterProvider =
        new RootNavigationPresenterProvider(builder.rootActivityComponent);

    this.viewFactoryProvider =
        new RootViewFactoryProvider(builder.rootActivityComponent);

    this.toasterProvider =
        new RootToasterProvider(builder.rootActivityComponent);

    this.articleContentFactoryProvider =
        new RootArticleContentFactoryProvider(builder.rootActivityComponent);

    this.networkManagerProvider =
        new RootNetworkManagerProvider(builder.rootActivityComponent);

    this.subscriptionHelperProvider =
        new RootSubscriptionHelperProvider(builder.rootActivityComponent);

    this.appProvider =
        new RootAppProvider(builder.rootActivityComponent);

    this.refWatcherProvider =
        new RootRefWatcherProvider(builder.rootActivityComponent);

    this.picassoProvider =
        new RootPicassoProvider(builder.rootActivityComponent);

    this.garlavoProvider =
        new RootGarlavoProvider(builder.rootActivityComponent);

    this.analyticsProvider =
        new RootAnalyticsProvider(builder.rootActivityComponent);

    this.gsonProvider =
        new RootGsonProvider(builder.rootActivityComponent);

    this.appPreferencesProvider =
        new RootAppPreferencesProvider(builder.rootActivityComponent);

    this.torsaRexServiceProvider =
        new RootTorsaRexServiceProvider(builder.rootActivityComponent);

    this.appContextProvider =
        new RootAppContextProvider(builder.rootActivityComponent);

    this.schedulersProvider =
        new RootSchedulersProvider(builder.rootActivityComponent);

    this.authenticationHelperProvider =
        new RootAuthenticationHelperProvider(builder.rootActivityComponent);

    this.notificationsHelperProvider =
        new RootNotificationsHelperProvider(builder.rootActivityComponent);

    this.rxHelperProvider = new RootRxHelperProvider(builder.rootActivityComponent);

    // DoubleCheck makes the presenter lazy and single per component. It is built on the first
    // get() and the same instance is returned afterwards, so every view injected by this component
    // shares one presenter. The presenter uses only five of the parent dependencies. The rest are
    // reachable only through the accessor methods below.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            NotificationOptionsScreen_Module_ProvidesPresenterFactory.create(
                builder.module,
                viewFactoryProvider,
                torsaRexServiceProvider,
                navigationPresenterProvider,
                appPreferencesProvider,
                analyticsProvider));

    // Any NotificationOptions injected here receives the scoped presenter from
    // providesPresenterProvider, not a fresh one.
    this.notificationOptionsMembersInjector =
        NotificationOptions_MembersInjector.create(providesPresenterProvider);
  }

  /**
   * This and the following accessors keep no cache. Each call asks the parent component again, so
   * whether the same instance comes back depends on the parent's own scoping.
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
   * Injecting two NotificationOptions views through the same component gives both the same
   * presenter instance.
   */
  @Override
  public void inject(NotificationOptions notificationOptions) {
    notificationOptionsMembersInjector.injectMembers(notificationOptions);
  }

  /**
   * Both module and rootActivityComponent must be supplied before build(). Calling a setter again
   * replaces the earlier value.
   */
  public static final class Builder {
    private NotificationOptionsScreen.Module module;

    private RootActivityComponent rootActivityComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the canonical class of the first missing part. The
     * module is checked before the parent component.
     */
    public NotificationOptionsScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(NotificationOptionsScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationOptionsScreenComponent(this);
    }

    public Builder module(NotificationOptionsScreen.Module module) {
      // A null argument fails here with a NullPointerException rather than later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }

  /**
   * Each Root*Provider below follows the same rule. Every get() calls the parent component anew,
   * and a null result is rejected with a NullPointerException carrying the message shown. Failures
   * therefore surface when a dependency is requested, not when the component is built.
   */
  private static class RootNetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootActivityComponent rootActivityComponent;

    RootNetworkReceiverProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NetworkReceiver get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.networkReceiver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootNavigationPresenterProvider implements Provider<BaseNavigationPresenter> {
    private final RootActivityComponent rootActivityComponent;

    RootNavigationPresenterProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public BaseNavigationPresenter get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.navigationPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootViewFactoryProvider implements Provider<ModelViewFactory> {
    private final RootActivityComponent rootActivityComponent;

    RootViewFactoryProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public ModelViewFactory get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.viewFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootToasterProvider implements Provider<Toaster> {
    private final RootActivityComponent rootActivityComponent;

    RootToasterProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Toaster get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.toaster(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootArticleContentFactoryProvider implements Provider<ArticleContentFactory> {
    private final RootActivityComponent rootActivityComponent;

    RootArticleContentFactoryProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public ArticleContentFactory get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.articleContentFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootNetworkManagerProvider implements Provider<NetworkManager> {
    private final RootActivityComponent rootActivityComponent;

    RootNetworkManagerProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NetworkManager get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.networkManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootSubscriptionHelperProvider implements Provider<SubscriptionHelper> {
    private final RootActivityComponent rootActivityComponent;

    RootSubscriptionHelperProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public SubscriptionHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.subscriptionHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the application object as the parent exposes it. It is kept separate from
   * appContext(), which is typed only as Context.
   */
  private static class RootAppProvider implements Provider<TorsaRexApp> {
    private final RootActivityComponent rootActivityComponent;

    RootAppProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexApp get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.app(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootRefWatcherProvider implements Provider<RefWatcher> {
    private final RootActivityComponent rootActivityComponent;

    RootRefWatcherProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public RefWatcher get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.refWatcher(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootPicassoProvider implements Provider<Picasso> {
    private final RootActivityComponent rootActivityComponent;

    RootPicassoProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.picasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootGarlavoProvider implements Provider<Garlavo> {
    private final RootActivityComponent rootActivityComponent;

    RootGarlavoProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Garlavo get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.garlavo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootAnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootActivityComponent rootActivityComponent;

    RootAnalyticsProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.analytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootGsonProvider implements Provider<Gson> {
    private final RootActivityComponent rootActivityComponent;

    RootGsonProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootAppPreferencesProvider implements Provider<AppPreferences> {
    private final RootActivityComponent rootActivityComponent;

    RootAppPreferencesProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.appPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootTorsaRexServiceProvider implements Provider<TorsaRexService> {
    private final RootActivityComponent rootActivityComponent;

    RootTorsaRexServiceProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexService get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.torsaRexService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's appContext() binding, not the Context passed to
   * NotificationOptionsScreen.getComponent.
   */
  private static class RootAppContextProvider implements Provider<Context> {
    private final RootActivityComponent rootActivityComponent;

    RootAppContextProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.appContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootSchedulersProvider implements Provider<SchedulersProvider> {
    private final RootActivityComponent rootActivityComponent;

    RootSchedulersProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.schedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootAuthenticationHelperProvider implements Provider<AuthenticationHelper> {
    private final RootActivityComponent rootActivityComponent;

    RootAuthenticationHelperProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public AuthenticationHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.authenticationHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootNotificationsHelperProvider implements Provider<NotificationsHelper> {
    private final RootActivityComponent rootActivityComponent;

    RootNotificationsHelperProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NotificationsHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.notificationsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootRxHelperProvider implements Provider<RxHelper> {
    private final RootActivityComponent rootActivityComponent;

    RootRxHelperProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public RxHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.rxHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
