/*
 * Builds the show screen's object graph on top of a RootComponent. Each root-level type is reached
 * through a small nested Provider that calls the matching RootComponent method on each get() and
 * rejects a null result, and the getters simply forward to these. Six of those providers plus
 * ShowScreen.Module feed the presenter provider, which DoubleCheck memoizes, and inject(Show)
 * passes that provider and the navigation presenter provider to Show_MembersInjector. Construction
 * order is fixed: the Builder must receive both parts, build() verifies them, and initialize()
 * creates the root providers before the presenter provider that captures them.
 */
package com.torsarex.ui.screen.show.screen;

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
import com.torsarex.ui.screen.show.Show;
import com.torsarex.ui.screen.show.ShowPresenter;
import com.torsarex.ui.screen.show.Show_MembersInjector;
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
 * Show-screen component. It forwards bindings from a RootComponent and adds a
 * ShowPresenter from ShowScreen.Module. Get instances only through builder(), which requires both
 * parts.
 */
public final class DaggerShowScreenComponent implements ShowScreenComponent {
  /**
   * Root-backed providers: each holds only the RootComponent and caches nothing, so every get()
   * asks the root again.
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
  /**
   * Same kind of root-backed providers; in this group only userRepositoryProvider feeds the
   * presenter, and the rest serve the getters below.
   */
  private Provider<EntitlementsHelper> entitlementsHelperProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<VideoRepository> videoRepositoryProvider;
  private Provider<CommonCardMapper> commonCardMapperProvider;
  private Provider<FeedResponseMapper> feedResponseMapperProvider;
  private Provider<FullCardMapper> fullCardMapperProvider;
  private Provider<UrlHelper> urlHelperProvider;
  private Provider<Moshi> moshiProvider;

  /**
   * Memoized by DoubleCheck in initialize(), so this component hands out one ShowPresenter no
   * matter how often the provider is asked.
   */
  private Provider<ShowPresenter> providesPresenterProvider;

  /**
   * Holds the memoized presenter provider and the navigation presenter provider rather than
   * instances.
   */
  private MembersInjector<Show> showMembersInjector;

  /**
   * The only route here is Builder.build(), which has already checked that both the module and the
   * root component are set, so initialize() can read them without null checks.
   */
  private DaggerShowScreenComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder on each call; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.networkReceiverProvider = new NetworkReceiverProvider(builder.rootActivityComponent);
    this.navigationPresenterProvider = new NavigationPresenterProvider(builder.rootActivityComponent);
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
    this.schedulersProvider = new RootSchedulersProvider(builder.rootActivityComponent);
    this.authenticationHelperProvider = new AuthenticationHelperProvider(builder.rootActivityComponent);
    this.notificationsHelperProvider = new NotificationsHelperProvider(builder.rootActivityComponent);
    this.rxHelperProvider = new RxHelperProvider(builder.rootActivityComponent);
    // The remaining root providers use classes named after the root methods they call; apart from
    // the name they work like those above.
    this.entitlementsHelperProvider = new com_torsarex_di_RootComponent_entitlementsHelper(builder.rootActivityComponent);
    this.userRepositoryProvider = new com_torsarex_di_RootComponent_userRepository(builder.rootActivityComponent);
    this.videoRepositoryProvider = new com_torsarex_di_RootComponent_videoRepository(builder.rootActivityComponent);
    this.commonCardMapperProvider = new com_torsarex_di_RootComponent_commonCardMapper(builder.rootActivityComponent);
    this.feedResponseMapperProvider = new com_torsarex_di_RootComponent_feedResponseMapper(builder.rootActivityComponent);
    this.fullCardMapperProvider = new com_torsarex_di_RootComponent_fullCardMapper(builder.rootActivityComponent);
    this.urlHelperProvider = new com_torsarex_di_RootComponent_urlHelper(builder.rootActivityComponent);
    this.moshiProvider = new com_torsarex_di_RootComponent_moshi(builder.rootActivityComponent);
    // Must stay after the six provider assignments it reads; moved earlier, it would capture null
    // fields. DoubleCheck makes the first get() run the factory, and every later get() returns
    // that same presenter.
    this.providesPresenterProvider = DoubleCheck.provider(ShowScreen_Module_ProvidesPresenterFactory.create(builder.module, viewFactoryProvider, torsaRexServiceProvider, navigationPresenterProvider, appPreferencesProvider, userRepositoryProvider, analyticsProvider));
    // Built last because it captures providesPresenterProvider, which is null until the line above
    // runs.
    this.showMembersInjector = Show_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

  @Override
  public NetworkReceiver networkReceiver() {
    // Each getter delegates to its provider's get(), so the result is whatever the root returns at
    // call time, checked for null.
    return networkReceiverProvider.get();
  }

  @Override
  public NavigationPresenter navigationPresenter() {
    // Uses the same provider that Show_MembersInjector receives, so both routes go through one
    // root method.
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
    // Entitlements, the video repository, the card mappers, the URL helper and Moshi reach callers
    // only through these getters; the presenter factory does not take them.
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

  @Override
  public void inject(Show view) {
    // Any presenter this injection obtains comes from the memoized provider, so repeated
    // injections see one ShowPresenter instance.
    showMembersInjector.injectMembers(view);
  }

  /**
   * Collects the two required parts. The setters reject null at once, so build() fails only for a
   * part that was never set. For example, builder().module(m).build() throws IllegalStateException
   * naming RootComponent.
   */
  public static final class Builder {
    private ShowScreen.Module module;

    private RootComponent rootActivityComponent;

    private Builder() {
    }

    /**
     * The module is checked before the root component, so with neither set the message names
     * ShowScreen.Module. Each successful call makes a separate component with its own memoized
     * presenter.
     */
    public ShowScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(ShowScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      // initialize() reads the builder's fields once here, so setter calls made after build() do
      // not change the component already returned.
      return new DaggerShowScreenComponent(this);
    }

    /**
     * Returns this for chaining; a second call replaces the earlier module.
     */
    public Builder module(ShowScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same rules as module(): null throws NullPointerException immediately, and a repeat call
     * overwrites.
     */
    public Builder rootActivityComponent(RootComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }

  /**
   * Pattern shared by every nested provider below: hold the RootComponent and, on each get(), call
   * its method for one type and throw NullPointerException with the fixed message if that method
   * returns null. Nothing is cached.
   */
  private static class NetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootActivityComponent;

    NetworkReceiverProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NetworkReceiver get() {
      // The null check turns a null root binding into an immediate failure at the call site,
      // instead of a null stored in a consumer.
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
      // Read both by the presenter factory and by Show_MembersInjector, so a null here can fail
      // presenter creation or injection.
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
      // Feeds the presenter, so a null here surfaces when the presenter is first built, not at
      // build().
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
      // Reached only through the toaster() getter; nothing else in this component uses it.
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

  private static class AppProvider implements Provider<TorsaRexApp> {
    private final RootComponent rootActivityComponent;

    AppProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexApp get() {
      // Returns the application object typed as TorsaRexApp; the root's app() must not return
      // null.
      return Preconditions.checkNotNull(rootActivityComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
      // One of the six presenter inputs; a failure here also blocks presenter creation.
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
      // Also a presenter input, and it fails lazily in the same way.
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
      // The service handed to the presenter comes from here on the presenter's first creation
      // only, since DoubleCheck keeps that presenter afterwards.
      return Preconditions.checkNotNull(rootActivityComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppContextProvider implements Provider<Context> {
    private final RootComponent rootActivityComponent;

    AppContextProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Context get() {
      // The Context is whatever the root's appContext() returns; this provider does no Android
      // lookup of its own.
      return Preconditions.checkNotNull(rootActivityComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Not named SchedulersProvider, because a nested class of that name would hide the imported
   * com.torsarex.util.SchedulersProvider type that it implements.
   */
  private static class RootSchedulersProvider implements Provider<SchedulersProvider> {
    private final RootComponent rootActivityComponent;

    RootSchedulersProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public SchedulersProvider get() {
      // Calls schedulers(), whose name differs from the type it returns.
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

  /**
   * Behaves like the providers above; only the class name differs in style.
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
      // The one provider in this group that the presenter factory also receives.
      return Preconditions.checkNotNull(rootActivityComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class com_torsarex_di_RootComponent_moshi implements Provider<Moshi> {
    private final RootComponent rootActivityComponent;

    com_torsarex_di_RootComponent_moshi(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Moshi get() {
      // The last root-backed provider; like the others, it adds only the null check.
      return Preconditions.checkNotNull(rootActivityComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
