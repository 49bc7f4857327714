/*
 * Builds and serves the dependency graph for the issue screen. The builder takes an
 * IssueScreen.Module and a RootComponent. initialize then wraps each root accessor in a small
 * forwarding provider, and wraps the module's presenter factory in DoubleCheck so the graph holds
 * one cached IssuePresenter. Accessor methods call their providers on each use, and inject hands
 * an Issue view to Issue_MembersInjector, which sets that cached presenter. The root component
 * must answer every accessor with a non-null object, but a null is caught only when that accessor
 * is used, not when the component is built.
 */
package com.torsarex.ui.screen.issue.screen;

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
import com.torsarex.ui.screen.issue.Issue;
import com.torsarex.ui.screen.issue.IssuePresenter;
import com.torsarex.ui.screen.issue.Issue_MembersInjector;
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
 * Screen-level component for the issue screen. Every accessor except inject forwards to the
 * RootComponent given to the builder, so app- and activity-wide objects are shared rather
 * than recreated here. Only the IssuePresenter binding belongs to this component.
 */
public final class DaggerIssueScreenComponent implements IssueScreenComponent {
  /**
   * The forwarding providers hold no object of their own, and each get() asks the root component
   * again. Whether two calls yield the same NetworkReceiver, Toaster and so on is therefore
   * decided by the root, not here.
   */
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
  private Provider<RxHelper> rxHelperProvider;
  private Provider<EntitlementsHelper> entitlementsHelperProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<VideoRepository> videoRepositoryProvider;
  private Provider<CommonCardMapper> commonCardMapperProvider;
  private Provider<FeedResponseMapper> feedResponseMapperProvider;
  private Provider<FullCardMapper> fullCardMapperProvider;
  private Provider<UrlHelper> urlHelperProvider;
  private Provider<Moshi> moshiProvider;
  /**
   * After initialize this is a DoubleCheck around the module factory, so this component yields at
   * most one IssuePresenter no matter how often it is asked.
   */
  private Provider<IssuePresenter> providesPresenterProvider;
  /**
   * Built from providesPresenterProvider, so every Issue injected through this component draws
   * from the same memoized presenter provider.
   */
  private MembersInjector<Issue> issueMembersInjector;

  /**
   * Private: components come only from Builder.build, which has already checked that both the
   * module and the root component were set.
   */
  private DaggerIssueScreenComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty builder; both module and rootActivityComponent must be supplied before build
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once from the constructor and assigns every provider field. No root accessor runs here:
   * the forwarding providers only store the RootComponent reference read from the builder at this
   * moment. Because of that, later changes to the builder do not reach this component.
   */
  private void initialize(final Builder builder) {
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
    // DoubleCheck stores the first IssuePresenter returned by the module factory and returns that
    // same object on every later get(), under double-checked locking. With this wrapping, every
    // Issue view injected by this component shares one presenter for the component's lifetime.
    this.providesPresenterProvider = DoubleCheck.provider(IssueScreen_Module_ProvidesPresenterFactory.create(builder.module));
    // Must come after the line above. create captures the provider value passed at this moment, so
    // swapping the two lines would hand the injector a null field instead of the memoized
    // provider.
    this.issueMembersInjector = Issue_MembersInjector.create(providesPresenterProvider);
  }

  /**
   * Every accessor calls get() each time it is invoked. For the forwarding providers that means a
   * new call into RootComponent, for example calling networkReceiver() twice calls the root's
   * networkReceiver() twice.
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
   * Returns the Context that the root component's appContext() gives back; nothing in this class
   * narrows it beyond the plain Context type.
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
   * A null view throws NullPointerException inside the members injector. Injecting several views
   * through the same component gives them all the one presenter held by the DoubleCheck provider.
   */
  @Override
  public void inject(Issue issue) {
    issueMembersInjector.injectMembers(issue);
  }

  /**
   * Holds the two required inputs until build. build can be called more than once; each call
   * returns a separate component with its own cached presenter, while all of them share the same
   * module and root objects.
   */
  public static final class Builder {
    private IssueScreen.Module module;
    private RootComponent rootActivityComponent;

    private Builder() {
    }

    /**
     * Checks the module first, so when both inputs are missing the IllegalStateException names
     * IssueScreen.Module. Either message uses the canonical class name of the missing input.
     */
    public IssueScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(IssueScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIssueScreenComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once for a null module, so build's
     * IllegalStateException fires only when the setter was never called; a second call replaces
     * the earlier module.
     */
    public Builder module(IssueScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same rule as module: a null root fails here with NullPointerException, and a later call
     * overwrites the earlier root.
     */
    public Builder rootActivityComponent(RootComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }

  /**
   * Adapts RootComponent.viewFactory() to the Provider interface. The class is static, so it keeps
   * no link to the outer component, only to the root it was handed in initialize.
   */
  private static class com_torsarex_ui_activity_RootActivityComponent_viewFactory implements Provider<ModelViewFactory> {
    /**
     * Set once in the constructor and never changed; every adapter built in one initialize call
     * holds the same root reference.
     */
    private final RootComponent rootActivityComponent;

    com_torsarex_ui_activity_RootActivityComponent_viewFactory(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public ModelViewFactory get() {
      // The non-null rule is checked here at retrieval time, so a root that returns null fails
      // only when viewFactory() or a dependent is first used, with NullPointerException carrying
      // the quoted message.
      return Preconditions.checkNotNull(rootActivityComponent.viewFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_analytics implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootActivityComponent;

    com_torsarex_ui_activity_RootActivityComponent_analytics(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      // Same forwarding shape as viewFactory: no caching, and a null from analytics() becomes a
      // NullPointerException rather than reaching the caller.
      return Preconditions.checkNotNull(rootActivityComponent.analytics(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Relays the LeakCanary RefWatcher the root component supplies; this adapter neither creates nor
   * watches anything itself.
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

  private static class com_torsarex_ui_activity_RootActivityComponent_networkReceiver implements Provider<NetworkReceiver> {
    private final RootComponent rootActivityComponent;

    com_torsarex_ui_activity_RootActivityComponent_networkReceiver(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NetworkReceiver get() {
      // get() can run many times per component, because networkReceiver() in the outer class calls
      // it on each invocation.
      return Preconditions.checkNotNull(rootActivityComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_torsaRexService implements Provider<TorsaRexService> {
    private final RootComponent rootActivityComponent;

    com_torsarex_ui_activity_RootActivityComponent_torsaRexService(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexService get() {
      // The service object comes straight from the root on each get(); no instance is stored in
      // this adapter between calls.
      return Preconditions.checkNotNull(rootActivityComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * get() returns the SchedulersProvider object itself, not a scheduler, so the outer field
   * schedulersProvider is a Provider of a SchedulersProvider.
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

  private static class com_torsarex_ui_activity_RootActivityComponent_appPreferences implements Provider<AppPreferences> {
    private final RootComponent rootActivityComponent;

    com_torsarex_ui_activity_RootActivityComponent_appPreferences(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public AppPreferences get() {
      // If the root builds a new AppPreferences on each call, every call to appPreferences() here
      // gets a separate object, because nothing is memoized in this adapter.
      return Preconditions.checkNotNull(rootActivityComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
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

  private static class com_torsarex_ui_activity_RootActivityComponent_appContext implements Provider<Context> {
    private final RootComponent rootActivityComponent;

    com_torsarex_ui_activity_RootActivityComponent_appContext(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Context get() {
      // The type is plain Context, so anything the root's appContext() returns, as long as it is
      // non-null, passes through unchanged.
      return Preconditions.checkNotNull(rootActivityComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }


  private static class com_torsarex_ui_activity_RootActivityComponent_entitlementsHelper implements Provider<EntitlementsHelper> {
    private final RootComponent rootActivityComponent;

    com_torsarex_ui_activity_RootActivityComponent_entitlementsHelper(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public EntitlementsHelper get() {
      // Same null rule as the other adapters: entitlementsHelper() must not return null from the
      // root, or this throws NullPointerException.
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
      // Forwards to the root's userRepository(); sharing the repository across screens depends on
      // the root returning the same instance, not on this class.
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
      // FeedResponseMapper is imported from the api.model package, unlike the other mappers; the
      // forwarding is otherwise identical.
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
      // Each call to urlHelper() on the outer component reaches this get() and then the root, with
      // no layer in between that remembers the result.
      return Preconditions.checkNotNull(rootActivityComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_torsarex_ui_activity_RootActivityComponent_moshi implements Provider<Moshi> {
    private final RootComponent rootActivityComponent;

    com_torsarex_ui_activity_RootActivityComponent_moshi(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Moshi get() {
      // Last of the forwarding adapters; like the others it keeps no cache, so any reuse of the
      // Moshi instance comes from the root component.
      return Preconditions.checkNotNull(rootActivityComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
