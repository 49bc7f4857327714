/*
 * Wires the magazine issue screen's dependency graph on top of a RootComponent. The Builder needs
 * both a MagazineIssueScreen.Module and a RootComponent before build(). build() runs initialize
 * once, which turns each root accessor into a null-checked Provider, builds a MagazineRepository
 * provider from the service and network manager providers, and passes nine providers to the
 * module's presenter factory. The presenter provider is wrapped in DoubleCheck, so each component
 * instance shares one MagazineIssuePresenter. inject(MagazineIssue) gives the fragment that
 * presenter and the root's NavigationPresenter, and the other accessors forward to the root on
 * every call.
 */
package com.torsarex.ui.screen.magazineissue.screen;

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
import com.torsarex.repo.MagazineRepository;
import com.torsarex.repo.MagazineRepository_Factory;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.ui.screen.magazineissue.MagazineIssue;
import com.torsarex.ui.screen.magazineissue.MagazineIssuePresenter;
import com.torsarex.ui.screen.magazineissue.MagazineIssue_MembersInjector;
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

public final class DaggerMagazineIssueScreenComponent implements MagazineIssueScreenComponent {
  /**
   * All provider fields are assigned once in initialize and never reassigned. All but
   * magazineRepositoryProvider, providesPresenterProvider and magazineIssueMembersInjector are
   * thin adapters over the RootComponent.
   */
  private Provider<UrlHelper> urlHelperProvider;

  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  /**
   * Built here by MagazineRepository_Factory from the service and network manager providers
   * instead of being taken from the root. It is not wrapped in DoubleCheck, so this component adds
   * no caching of the repository.
   */
  private Provider<MagazineRepository> magazineRepositoryProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<ModelViewFactory> viewFactoryProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<TorsaRexAnalytics> analyticsProvider;

  /**
   * Wrapped in DoubleCheck: the first get() calls the module's providesPresenter, and every later
   * get() on this component returns that same presenter. The presenter therefore lives as long as
   * this component.
   */
  private Provider<MagazineIssuePresenter> providesPresenterProvider;

  /**
   * Fills MagazineIssue's injected members from the presenter provider and the navigation
   * presenter provider; only inject uses it.
   */
  private MembersInjector<MagazineIssue> magazineIssueMembersInjector;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<TorsaRexApp> appProvider;

  private Provider<Context> appContextProvider;

  private Provider<Garlavo> garlavoProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  /**
   * Instances come only from Builder.build, which has already rejected a missing module or root
   * component, so initialize never reads null from the builder.
   */
  private DaggerMagazineIssueScreenComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; rootComponent(...) and module(...) must both be called before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. MagazineRepository_Factory.create and the presenter factory read the
   * provider fields at the moment they are called, so the root adapters must be assigned first; a
   * field still unassigned would be captured as null. The members injector comes last for the same
   * reason, since it takes providesPresenterProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Building an adapter only stores the root reference, so creating this component does not call
    // into the root; each root method runs only on a get().
    this.networkReceiverProvider = new com_torsarex_di_RootComponent_networkReceiver(
        builder.rootComponent);

    this.navigationPresenterProvider = new com_torsarex_di_RootComponent_navigationPresenter(
        builder.rootComponent);

    this.viewFactoryProvider = new com_torsarex_di_RootComponent_viewFactory(builder.rootComponent);

    this.toasterProvider = new com_torsarex_di_RootComponent_toaster(builder.rootComponent);

    this.networkManagerProvider = new com_torsarex_di_RootComponent_networkManager(
        builder.rootComponent);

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

    // Reads torsaRexServiceProvider and networkManagerProvider, so it must stay below their
    // assignments.
    this.magazineRepositoryProvider = MagazineRepository_Factory.create(torsaRexServiceProvider, networkManagerProvider);

    // The provider arguments follow the parameter order of Module.providesPresenter: subscription
    // helper, view factory, navigation presenter, magazine repository, user repository,
    // preferences, analytics, feed mapper, entitlements. A parameter added there needs a provider
    // added here in the same position.
    this.providesPresenterProvider = DoubleCheck.provider(MagazineIssueScreen_Module_ProvidesPresenterFactory.create(builder.module, subscriptionHelperProvider, viewFactoryProvider, navigationPresenterProvider, magazineRepositoryProvider, userRepositoryProvider, appPreferencesProvider, analyticsProvider, feedResponseMapperProvider, entitlementsHelperProvider));
    // Takes the DoubleCheck-wrapped provider, so every MagazineIssue injected by this component
    // receives the same presenter instance.
    this.magazineIssueMembersInjector = MagazineIssue_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

  @Override
  public TorsaRexAnalytics analytics() {
    // Root-backed accessors like this one call the root's matching method on each invocation,
    // through the adapter's null check. Whether the same object comes back each time depends on
    // the root.
    return analyticsProvider.get();
  }

  @Override
  public TorsaRexApp app() {
    return appProvider.get();
  }

  @Override
  public Context appContext() {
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
    return feedResponseMapperProvider.get();
  }

  @Override
  public FullCardMapper fullCardMapper() {
    return fullCardMapperProvider.get();
  }

  @Override
  public void inject(MagazineIssue fragment) {
    // The first injection triggers creation of the presenter through providesPresenterProvider.
    // Later injections through the same component reuse that presenter.
    magazineIssueMembersInjector.injectMembers(fragment);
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
    return userRepositoryProvider.get();
  }

  @Override
  public VideoRepository videoRepository() {
    return videoRepositoryProvider.get();
  }

  @Override
  public ModelViewFactory viewFactory() {
    return viewFactoryProvider.get();
  }

  /**
   * Collects the two required inputs. The setters reject null at once and build() rejects any
   * input never set, so a bad configuration fails before any provider exists.
   */
  public static final class Builder {
    private MagazineIssueScreen.Module module;

    private RootComponent rootComponent;

    private Builder() {
    }

    public MagazineIssueScreenComponent build() {
      // A missing module fails with IllegalStateException naming MagazineIssueScreen.Module by
      // canonical name. The module is required because its providesPresenter supplies the
      // presenter along with the screen's issue and issue id.
      if (module == null) {
        throw new IllegalStateException(MagazineIssueScreen.Module.class.getCanonicalName() + " must be set");
      }
      // A missing root fails the same way, naming RootComponent; every provider except the
      // presenter's depends on it.
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMagazineIssueScreenComponent(this);
    }

    public Builder module(MagazineIssueScreen.Module module) {
      // checkNotNull throws NullPointerException on null, so a null argument fails here and not
      // later at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootComponent(RootComponent rootComponent) {
      // Same null rejection as module(...); calling either setter again replaces the earlier
      // value.
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }

  /**
   * Adapts RootComponent.urlHelper() to a Provider. If the root returns null, checkNotNull throws
   * NullPointerException with the message below instead of passing null on. Every adapter class
   * below follows this pattern for its own accessor.
   */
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
   * Read only by the fullCardMapper() accessor; nothing else in this component's graph consumes
   * it.
   */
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
   * Read only by the commonCardMapper() accessor; neither the presenter nor the repository uses
   * it.
   */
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

  /**
   * Consumed by the presenter factory as its eighth argument and by the feedResponseMapper()
   * accessor.
   */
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

  /**
   * First argument to the presenter factory; also exposed through subscriptionHelper().
   */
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

  /**
   * Read only by the rxHelper() accessor.
   */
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
   * Read only by the notificationsHelper() accessor.
   */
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

  /**
   * Ninth and last argument to the presenter factory; also exposed through entitlementsHelper().
   */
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

  /**
   * Read only by the authenticationHelper() accessor.
   */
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

  /**
   * Backs schedulersProvider, which only the schedulers() accessor reads.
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

  /**
   * Read only by the appContext() accessor; a null Context from the root fails here on each call.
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

  /**
   * Fifth argument to the presenter factory; also exposed through userRepository().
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

  /**
   * Read only by the videoRepository() accessor.
   */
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
   * One of the two inputs to MagazineRepository_Factory, and also exposed through
   * torsaRexService(). A null from the root surfaces only when a repository is requested.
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

  /**
   * Sixth argument to the presenter factory; also exposed through appPreferences().
   */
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

  /**
   * Read only by the moshi() accessor.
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
   * Seventh argument to the presenter factory; also exposed through analytics().
   */
  private static class com_torsarex_di_RootComponent_analytics implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootComponent;

    com_torsarex_di_RootComponent_analytics(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      return Preconditions.checkNotNull(rootComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the garlavo() accessor.
   */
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

  /**
   * Read only by the refWatcher() accessor.
   */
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

  /**
   * Read only by the app() accessor.
   */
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
   * Second input to MagazineRepository_Factory after the service provider; also exposed through
   * networkManager().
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

  /**
   * Read only by the toaster() accessor.
   */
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

  /**
   * Second argument to the presenter factory; also exposed through viewFactory().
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

  /**
   * Used in three places: as the presenter factory's third argument, by the members injector and
   * by navigationPresenter(). Each use is a separate call into the root.
   */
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
   * Read only by the networkReceiver() accessor; no other provider in this component depends on
   * it.
   */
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
}
