package com.torsarex.ui.screen.show.screen;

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
import com.torsarex.ui.screen.show.Show;
import com.torsarex.ui.screen.show.ShowPresenter;
import com.torsarex.ui.screen.show.Show_MembersInjector;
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
 * Show-screen component. It forwards bindings from a RootActivityComponent and adds a
 * ShowPresenter from ShowScreen.Module. Get instances only through builder(), which requires both
 * parts.
 */
public final class DaggerShowScreenComponent implements ShowScreenComponent {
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

  /**
   * Wrapped in DoubleCheck, so there is one ShowPresenter per component instance. No other
   * provider here caches anything.
   */
  private Provider<ShowPresenter> providesPresenterProvider;

  /**
   * Fills a Show's injected members. It needs the presenter provider, so it is assigned last.
   */
  private MembersInjector<Show> showMembersInjector;

  private DaggerShowScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters where one provider is passed to another. The presenter factory takes five
   * root-backed providers, and the members injector takes the presenter provider. Each must be
   * assigned before its use, or a null would be passed in.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These wrappers ask the root component again on every get(). Whether the same object comes
    // back is up to the root.
    this.networkReceiverProvider = new NetworkReceiverProvider(builder.rootActivityComponent);
    this.navigationPresenterProvider = new NavigationPresenterProvider(builder.rootActivityComponent);
    this.viewFactoryProvider = new ViewFactoryProvider(builder.rootActivityComponent);
    this.toasterProvider = new ToasterProvider(builder.rootActivityComponent);
    this.articleContentFactoryProvider = new ArticleContentFactoryProvider(builder.rootActivityComponent);
    this.networkManagerProvider = new NetworkManagerProvider(builder.rootActivityComponent);
    this.subscriptionHelperProvider = new SubscriptionHelperProvider(builder.rootActivityComponent);
    this.appProvider = new AppProvider(builder.rootActivityComponent);
    this.refWatcherProvider = new RefWatcherProvider(builder.rootActivityComponent);
    this.picassoProvider = new PicassoProvider(builder.rootActivityComponent);
    this.garlavoProvider = new GarlavoProvider(builder.rootActivityComponent);
    this.analyticsProvider = new AnalyticsProvider(builder.rootActivityComponent);
    this.gsonProvider = new GsonProvider(builder.rootActivityComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.rootActivityComponent);
    this.torsaRexServiceProvider = new TorsaRexServiceProvider(builder.rootActivityComponent);
    this.appContextProvider = new AppContextProvider(builder.rootActivityComponent);
    this.schedulersProvider = new RootSchedulersProvider(builder.rootActivityComponent);
    this.authenticationHelperProvider = new AuthenticationHelperProvider(builder.rootActivityComponent);
    this.notificationsHelperProvider = new NotificationsHelperProvider(builder.rootActivityComponent);
    this.rxHelperProvider = new RxHelperProvider(builder.rootActivityComponent);
    // The first get() creates the presenter. Later calls, from any thread, return that same
    // instance.
    this.providesPresenterProvider = DoubleCheck.provider(ShowScreen_Module_ProvidesPresenterFactory.create(builder.module, viewFactoryProvider, torsaRexServiceProvider, navigationPresenterProvider, appPreferencesProvider, analyticsProvider));
    // The navigation presenter is injected through the plain root provider, not a cached one.
    this.showMembersInjector = Show_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

  /**
   * Accessors forward to their providers, so a null from the root surfaces here as
   * NullPointerException.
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
   * Every Show injected by this component shares the single presenter held by
   * providesPresenterProvider.
   */
  @Override
  public void inject(Show view) {
    showMembersInjector.injectMembers(view);
  }

  /**
   * Collects the two required parts. Setters reject null at once with NullPointerException, so
   * build() only has to detect parts never set.
   */
  public static final class Builder {
    private ShowScreen.Module module;

    private RootActivityComponent rootActivityComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever part is missing. The module is checked first.
     */
    public ShowScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(ShowScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShowScreenComponent(this);
    }

    public Builder module(ShowScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }

  /**
   * Forwards to the root component and turns a null result into NullPointerException with the
   * message shown. Every provider class below works the same way.
   */
  private static class NetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootActivityComponent rootActivityComponent;

    NetworkReceiverProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NetworkReceiver get() {
      return Preconditions.checkNotNull(rootActivityComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also passed to the presenter factory and the members injector, so a null here fails both
   * presenter creation and injection.
   */
  private static class NavigationPresenterProvider implements Provider<BaseNavigationPresenter> {
    private final RootActivityComponent rootActivityComponent;

    NavigationPresenterProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public BaseNavigationPresenter get() {
      return Preconditions.checkNotNull(rootActivityComponent.navigationPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also passed to the presenter factory. A null fails the first presenter creation.
   */
  private static class ViewFactoryProvider implements Provider<ModelViewFactory> {
    private final RootActivityComponent rootActivityComponent;

    ViewFactoryProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public ModelViewFactory get() {
      return Preconditions.checkNotNull(rootActivityComponent.viewFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ToasterProvider implements Provider<Toaster> {
    private final RootActivityComponent rootActivityComponent;

    ToasterProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Toaster get() {
      return Preconditions.checkNotNull(rootActivityComponent.toaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ArticleContentFactoryProvider implements Provider<ArticleContentFactory> {
    private final RootActivityComponent rootActivityComponent;

    ArticleContentFactoryProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public ArticleContentFactory get() {
      return Preconditions.checkNotNull(rootActivityComponent.articleContentFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkManagerProvider implements Provider<NetworkManager> {
    private final RootActivityComponent rootActivityComponent;

    NetworkManagerProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NetworkManager get() {
      return Preconditions.checkNotNull(rootActivityComponent.networkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SubscriptionHelperProvider implements Provider<SubscriptionHelper> {
    private final RootActivityComponent rootActivityComponent;

    SubscriptionHelperProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public SubscriptionHelper get() {
      return Preconditions.checkNotNull(rootActivityComponent.subscriptionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppProvider implements Provider<TorsaRexApp> {
    private final RootActivityComponent rootActivityComponent;

    AppProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexApp get() {
      return Preconditions.checkNotNull(rootActivityComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RefWatcherProvider implements Provider<RefWatcher> {
    private final RootActivityComponent rootActivityComponent;

    RefWatcherProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public RefWatcher get() {
      return Preconditions.checkNotNull(rootActivityComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PicassoProvider implements Provider<Picasso> {
    private final RootActivityComponent rootActivityComponent;

    PicassoProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(rootActivityComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GarlavoProvider implements Provider<Garlavo> {
    private final RootActivityComponent rootActivityComponent;

    GarlavoProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Garlavo get() {
      return Preconditions.checkNotNull(rootActivityComponent.garlavo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also passed to the presenter factory. A null fails the first presenter creation.
   */
  private static class AnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootActivityComponent rootActivityComponent;

    AnalyticsProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      return Preconditions.checkNotNull(rootActivityComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final RootActivityComponent rootActivityComponent;

    GsonProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(rootActivityComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also passed to the presenter factory. A null fails the first presenter creation.
   */
  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final RootActivityComponent rootActivityComponent;

    AppPreferencesProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(rootActivityComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also passed to the presenter factory. A null fails the first presenter creation.
   */
  private static class TorsaRexServiceProvider implements Provider<TorsaRexService> {
    private final RootActivityComponent rootActivityComponent;

    TorsaRexServiceProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexService get() {
      return Preconditions.checkNotNull(rootActivityComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Context comes from the root's appContext(), not from the screen's own context.
   */
  private static class AppContextProvider implements Provider<Context> {
    private final RootActivityComponent rootActivityComponent;

    AppContextProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(rootActivityComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Not named SchedulersProvider, because a nested class of that name would hide the imported
   * com.torsarex.util.SchedulersProvider type that it implements.
   */
  private static class RootSchedulersProvider implements Provider<SchedulersProvider> {
    private final RootActivityComponent rootActivityComponent;

    RootSchedulersProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(rootActivityComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationHelperProvider implements Provider<AuthenticationHelper> {
    private final RootActivityComponent rootActivityComponent;

    AuthenticationHelperProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public AuthenticationHelper get() {
      return Preconditions.checkNotNull(rootActivityComponent.authenticationHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NotificationsHelperProvider implements Provider<NotificationsHelper> {
    private final RootActivityComponent rootActivityComponent;

    NotificationsHelperProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NotificationsHelper get() {
      return Preconditions.checkNotNull(rootActivityComponent.notificationsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxHelperProvider implements Provider<RxHelper> {
    private final RootActivityComponent rootActivityComponent;

    RxHelperProvider(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public RxHelper get() {
      return Preconditions.checkNotNull(rootActivityComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
