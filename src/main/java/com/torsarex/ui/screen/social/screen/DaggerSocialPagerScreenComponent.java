/*
 * Builds the object graph for the social pager screen. A Builder collects a
 * SocialPagerScreen.Module and a RootComponent, build checks that both are set, and the private
 * constructor runs initialize once. initialize wraps each root method in a small Provider, then
 * passes the view-factory and analytics wrappers to the presenter factory, and the presenter and
 * navigation wrappers to the SocialPager members injector. After construction the public accessors
 * and inject only read these fields and never reassign them. All wrappers share the one root
 * reference and call it whenever they are asked for a value.
 */
package com.torsarex.ui.screen.social.screen;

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
import com.torsarex.ui.screen.social.SocialPager;
import com.torsarex.ui.screen.social.SocialPagerPresenter;
import com.torsarex.ui.screen.social.SocialPager_MembersInjector;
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
 * Wires the SocialPager screen on top of a RootComponent. Every shared dependency is
 * looked up on the root component again on each request. Only the SocialPagerPresenter is created
 * once per instance of this component.
 */
public final class DaggerSocialPagerScreenComponent implements SocialPagerScreenComponent {
  /**
   * Each provider field from here through moshiProvider is set exactly once in initialize, to a
   * wrapper that forwards to the root component, so none of them is null once the constructor
   * returns.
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
   * Holds the DoubleCheck wrapper around the module's presenter factory: the first get builds the
   * presenter from the current view factory and analytics, and every later get on this component
   * returns that same object.
   */
  private Provider<SocialPagerPresenter> providesPresenterProvider;

  /**
   * Built from providesPresenterProvider and navigationPresenterProvider, so it can only be
   * created after both are assigned; inject reuses it for every SocialPager passed in.
   */
  private MembersInjector<SocialPager> socialPagerMembersInjector;

  /**
   * Private, so instances come only through Builder.build, which has already rejected a missing
   * module or root component before initialize reads them.
   */
  private DaggerSocialPagerScreenComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder; both module and rootActivityComponent must be set before build,
   * or build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters at the end: the presenter factory receives viewFactoryProvider and
   * analyticsProvider as values when it is created, and the members injector receives
   * providesPresenterProvider, so moving those last two statements above the assignments they read
   * would pass in null providers.
   */
  private void initialize(final Builder builder) {

    // Every wrapper receives the same root reference, and no constructor here calls the root, so a
    // failing root method only shows up when an accessor or an injection first asks for that
    // dependency.
    this.networkReceiverProvider = new NetworkReceiverProvider(builder.rootActivityComponent);

    this.navigationPresenterProvider =
        new NavigationPresenterProvider(builder.rootActivityComponent);

    this.viewFactoryProvider = new ViewFactoryProvider(builder.rootActivityComponent);

    this.toasterProvider = new ToasterProvider(builder.rootActivityComponent);


    this.networkManagerProvider = new NetworkManagerProvider(builder.rootActivityComponent);

    this.subscriptionHelperProvider = new SubscriptionHelperProvider(builder.rootActivityComponent);

    this.appProvider = new AppProvider(builder.rootActivityComponent);

    this.refWatcherProvider = new RefWatcherProvider(builder.rootActivityComponent);


    this.garlavoProvider = new GarlavoProvider(builder.rootActivityComponent);

    this.analyticsProvider = new AnalyticsProvider(builder.rootActivityComponent);


    this.appPreferencesProvider = new AppPreferencesProvider(builder.rootActivityComponent);

    this.torsaRexServiceProvider = new TorsaRexServiceProvider(builder.rootActivityComponent);

    this.appContextProvider = new AppContextProvider(builder.rootActivityComponent);

    // The field is named schedulersProvider but holds a SchedulersProviderProvider, which forwards
    // to the root's schedulers method.
    this.schedulersProvider = new SchedulersProviderProvider(builder.rootActivityComponent);

    this.authenticationHelperProvider =
        new AuthenticationHelperProvider(builder.rootActivityComponent);

    this.notificationsHelperProvider =
        new NotificationsHelperProvider(builder.rootActivityComponent);

    // Neither the presenter factory nor the injector reads the wrappers from here down; they serve
    // only the matching public accessors.
    this.rxHelperProvider = new RxHelperProvider(builder.rootActivityComponent);
    this.entitlementsHelperProvider = new EntitlementsHelperProvider(builder.rootActivityComponent);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.rootActivityComponent);
    this.videoRepositoryProvider = new VideoRepositoryProvider(builder.rootActivityComponent);
    this.commonCardMapperProvider = new CommonCardMapperProvider(builder.rootActivityComponent);
    this.feedResponseMapperProvider = new FeedResponseMapperProvider(builder.rootActivityComponent);
    this.fullCardMapperProvider = new FullCardMapperProvider(builder.rootActivityComponent);
    this.urlHelperProvider = new UrlHelperProvider(builder.rootActivityComponent);
    this.moshiProvider = new MoshiProvider(builder.rootActivityComponent);

    // DoubleCheck caches the first result of the factory under a lock, so for the life of this
    // component the module's providesPresenter runs only once, while a new component from
    // createComponent gets a new presenter.
    this.providesPresenterProvider = DoubleCheck.provider(
        SocialPagerScreen_Module_ProvidesPresenterFactory.create(builder.module, viewFactoryProvider, analyticsProvider));

    // The injector is given providers rather than finished objects, so the presenter and the
    // navigation presenter are obtained when inject runs, not here.
    this.socialPagerMembersInjector = SocialPager_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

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
    // The same root view factory also feeds the presenter, but the presenter keeps the one it got
    // at first creation, while this accessor asks the root again on every call.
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
    // Analytics also feeds the presenter; calling this accessor neither needs nor triggers the
    // presenter's creation.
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
    // Returns whatever Context the root's appContext method yields, since this component stores no
    // Context of its own.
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
   * Uses the injector built in initialize; because the presenter provider is memoized, a second
   * SocialPager injected from the same component shares the first one's presenter.
   */
  @Override
  public void inject(SocialPager socialPager) {
    socialPagerMembersInjector.injectMembers(socialPager);
  }

  /**
   * Collects the two required inputs; each setter returns the builder for chaining and can be
   * called again to replace the value set earlier.
   */
  public static final class Builder {
    /**
     * SocialPagerScreen.Module is an inner class, so each instance is tied to the screen whose
     * photos and index it passes to the presenter.
     */
    private SocialPagerScreen.Module module;

    private RootComponent rootActivityComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both inputs are missing the exception names the module
     * class; each message is the class's canonical name followed by must be set.
     */
    public SocialPagerScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(SocialPagerScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSocialPagerScreenComponent(this);
    }

    public Builder module(SocialPagerScreen.Module module) {
      // checkNotNull rejects a null argument right away with NullPointerException, so the null
      // check in build only fires when this setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootComponent rootActivityComponent) {
      // Follows the same null rule as module; the stored root is handed to every wrapper in
      // initialize and kept for the component's whole lifetime.
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }

  /**
   * Every wrapper class from here to the end has this shape: it keeps the root reference given at
   * construction and, on get, calls one root method and rejects a null result with
   * NullPointerException. None of them caches, so repeated gets return whatever the root returns
   * at that moment.
   */
  private static class NetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootActivityComponent;

    NetworkReceiverProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NetworkReceiver get() {
      return Preconditions.checkNotNull(rootActivityComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NavigationPresenterProvider implements Provider<NavigationPresenter> {
    private final RootComponent rootActivityComponent;

    NavigationPresenterProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NavigationPresenter get() {
      // Read both by navigationPresenter() and, through the members injector, each time inject
      // runs.
      return Preconditions.checkNotNull(rootActivityComponent.navigationPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ViewFactoryProvider implements Provider<ModelViewFactory> {
    private final RootComponent rootActivityComponent;

    ViewFactoryProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public ModelViewFactory get() {
      // Used by viewFactory() and by the presenter factory; thanks to DoubleCheck the factory path
      // calls it only once per component.
      return Preconditions.checkNotNull(rootActivityComponent.viewFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ToasterProvider implements Provider<Toaster> {
    private final RootComponent rootActivityComponent;

    ToasterProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Toaster get() {
      return Preconditions.checkNotNull(rootActivityComponent.toaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkManagerProvider implements Provider<NetworkManager> {
    private final RootComponent rootActivityComponent;

    NetworkManagerProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NetworkManager get() {
      return Preconditions.checkNotNull(rootActivityComponent.networkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SubscriptionHelperProvider implements Provider<SubscriptionHelper> {
    private final RootComponent rootActivityComponent;

    SubscriptionHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public SubscriptionHelper get() {
      return Preconditions.checkNotNull(rootActivityComponent.subscriptionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the root's app object typed as TorsaRexApp; only app() reads this wrapper.
   */
  private static class AppProvider implements Provider<TorsaRexApp> {
    private final RootComponent rootActivityComponent;

    AppProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexApp get() {
      return Preconditions.checkNotNull(rootActivityComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the LeakCanary RefWatcher held by the root; only refWatcher() reads it.
   */
  private static class RefWatcherProvider implements Provider<RefWatcher> {
    private final RootComponent rootActivityComponent;

    RefWatcherProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public RefWatcher get() {
      return Preconditions.checkNotNull(rootActivityComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to the root's garlavo method; only the garlavo() accessor uses this wrapper.
   */
  private static class GarlavoProvider implements Provider<Garlavo> {
    private final RootComponent rootActivityComponent;

    GarlavoProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Garlavo get() {
      return Preconditions.checkNotNull(rootActivityComponent.garlavo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootActivityComponent;

    AnalyticsProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      // Like the view factory wrapper, this feeds the presenter factory as well as analytics(), so
      // a null from the root also makes the first presenter creation throw.
      return Preconditions.checkNotNull(rootActivityComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final RootComponent rootActivityComponent;

    AppPreferencesProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(rootActivityComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TorsaRexServiceProvider implements Provider<TorsaRexService> {
    private final RootComponent rootActivityComponent;

    TorsaRexServiceProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexService get() {
      return Preconditions.checkNotNull(rootActivityComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Typed as the plain Android Context and backed by the root's appContext method.
   */
  private static class AppContextProvider implements Provider<Context> {
    private final RootComponent rootActivityComponent;

    AppContextProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(rootActivityComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps the type SchedulersProvider, and get forwards to the root's schedulers method, whose
   * name differs from the type's.
   */
  private static class SchedulersProviderProvider implements Provider<SchedulersProvider> {
    private final RootComponent rootActivityComponent;

    SchedulersProviderProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(rootActivityComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationHelperProvider implements Provider<AuthenticationHelper> {
    private final RootComponent rootActivityComponent;

    AuthenticationHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public AuthenticationHelper get() {
      return Preconditions.checkNotNull(rootActivityComponent.authenticationHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NotificationsHelperProvider implements Provider<NotificationsHelper> {
    private final RootComponent rootActivityComponent;

    NotificationsHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NotificationsHelper get() {
      return Preconditions.checkNotNull(rootActivityComponent.notificationsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxHelperProvider implements Provider<RxHelper> {
    private final RootComponent rootActivityComponent;

    RxHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public RxHelper get() {
      return Preconditions.checkNotNull(rootActivityComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }


  private static class EntitlementsHelperProvider implements Provider<EntitlementsHelper> {
    private final RootComponent rootActivityComponent;

    EntitlementsHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public EntitlementsHelper get() {
      return Preconditions.checkNotNull(rootActivityComponent.entitlementsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final RootComponent rootActivityComponent;

    UserRepositoryProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(rootActivityComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VideoRepositoryProvider implements Provider<VideoRepository> {
    private final RootComponent rootActivityComponent;

    VideoRepositoryProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public VideoRepository get() {
      return Preconditions.checkNotNull(rootActivityComponent.videoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CommonCardMapperProvider implements Provider<CommonCardMapper> {
    private final RootComponent rootActivityComponent;

    CommonCardMapperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public CommonCardMapper get() {
      return Preconditions.checkNotNull(rootActivityComponent.commonCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FeedResponseMapperProvider implements Provider<FeedResponseMapper> {
    private final RootComponent rootActivityComponent;

    FeedResponseMapperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public FeedResponseMapper get() {
      return Preconditions.checkNotNull(rootActivityComponent.feedResponseMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FullCardMapperProvider implements Provider<FullCardMapper> {
    private final RootComponent rootActivityComponent;

    FullCardMapperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public FullCardMapper get() {
      return Preconditions.checkNotNull(rootActivityComponent.fullCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UrlHelperProvider implements Provider<UrlHelper> {
    private final RootComponent rootActivityComponent;

    UrlHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public UrlHelper get() {
      return Preconditions.checkNotNull(rootActivityComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The last wrapper; like most of those above, it is reached only through its public accessor,
   * here moshi().
   */
  private static class MoshiProvider implements Provider<Moshi> {
    private final RootComponent rootActivityComponent;

    MoshiProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Moshi get() {
      return Preconditions.checkNotNull(rootActivityComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
