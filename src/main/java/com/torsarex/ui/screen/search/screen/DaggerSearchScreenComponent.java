/*
 * Builds the search screen's dependency graph on top of a root component. Most bindings are thin
 * adapters that ask the root component for an object on each request and reject null. The search
 * repository, one cached presenter and a members injector for Search are wired locally. A Builder
 * must receive both a SearchScreen.Module and a RootComponent before build() runs. build() then
 * calls initialize(), which assigns every provider in dependency order. After that, the accessor
 * methods and inject(Search) only read those providers, so the graph does not change once
 * construction finishes.
 */
package com.torsarex.ui.screen.search.screen;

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
import com.torsarex.repo.SearchRepository;
import com.torsarex.repo.SearchRepository_Factory;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.ui.screen.search.Search;
import com.torsarex.ui.screen.search.SearchPresenter;
import com.torsarex.ui.screen.search.Search_MembersInjector;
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
 * Instances come only from Builder.build(), because the constructor is private. Each instance
 * holds its own presenter cache, so two components built from the same root component hand out
 * different SearchPresenter objects.
 */
public final class DaggerSearchScreenComponent implements SearchScreenComponent {
  /**
   * Each provider field is assigned exactly once in initialize() and is never reassigned. All of
   * them stay null until the constructor returns, so nothing may read them earlier.
   */
  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private Provider<ModelViewFactory> viewFactoryProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<TorsaRexApp> appProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<Garlavo> garlavoProvider;

  private Provider<TorsaRexAnalytics> analyticsProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<Context> appContextProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<UrlHelper> urlHelperProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Holds the DoubleCheck-wrapped presenter factory. The first get() creates the SearchPresenter,
   * and every later call returns that same object for the life of this component.
   */
  private Provider<SearchPresenter> providesPresenterProvider;

  /**
   * Sets the presenter, navigation presenter and analytics on a Search view. The same injector
   * serves every inject(Search) call.
   */
  private MembersInjector<Search> searchMembersInjector;

  /**
   * Reached only through Builder.build(), which has already checked that module and rootComponent
   * are non-null, so initialize() can use them without further checks.
   */
  private DaggerSearchScreenComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Returns an empty Builder, so calling build() on it before both setters have run throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each create call below receives the field values as they stand
   * at that moment. Moving a line above the assignment of a provider it passes on would hand null
   * to that factory or injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each root-backed adapter keeps only the root component reference and calls the matching
    // accessor on every get(). Nothing in this class caches those results, so an object lives
    // exactly as long as the root component's binding for it.
    this.networkReceiverProvider = new RootComponentNetworkReceiverProvider(builder.rootComponent);

    this.navigationPresenterProvider =
        new RootComponentNavigationPresenterProvider(builder.rootComponent);

    this.viewFactoryProvider = new RootComponentViewFactoryProvider(builder.rootComponent);

    this.toasterProvider = new RootComponentToasterProvider(builder.rootComponent);

    this.networkManagerProvider = new RootComponentNetworkManagerProvider(builder.rootComponent);

    this.appProvider = new RootComponentAppProvider(builder.rootComponent);

    this.refWatcherProvider = new RootComponentRefWatcherProvider(builder.rootComponent);

    this.garlavoProvider = new RootComponentGarlavoProvider(builder.rootComponent);

    this.analyticsProvider = new RootComponentAnalyticsProvider(builder.rootComponent);

    this.moshiProvider = new RootComponentMoshiProvider(builder.rootComponent);

    this.appPreferencesProvider = new RootComponentAppPreferencesProvider(builder.rootComponent);

    this.torsaRexServiceProvider = new RootComponentTorsaRexServiceProvider(builder.rootComponent);

    this.videoRepositoryProvider = new RootComponentVideoRepositoryProvider(builder.rootComponent);

    this.userRepositoryProvider = new RootComponentUserRepositoryProvider(builder.rootComponent);

    this.appContextProvider = new RootComponentAppContextProvider(builder.rootComponent);

    this.schedulersProvider = new RootComponentSchedulersProvider(builder.rootComponent);

    this.authenticationHelperProvider =
        new RootComponentAuthenticationHelperProvider(builder.rootComponent);

    this.entitlementsHelperProvider =
        new RootComponentEntitlementsHelperProvider(builder.rootComponent);

    this.notificationsHelperProvider =
        new RootComponentNotificationsHelperProvider(builder.rootComponent);

    this.rxHelperProvider = new RootComponentRxHelperProvider(builder.rootComponent);

    this.subscriptionHelperProvider =
        new RootComponentSubscriptionHelperProvider(builder.rootComponent);

    // The FeedResponseMapper binding uses RootPrinoTiaResponseMapperProvider, which reads
    // rootComponent.feedResponseMapper() in the same way as the other adapters.
    this.feedResponseMapperProvider =
        new RootPrinoTiaResponseMapperProvider(builder.rootComponent);

    this.commonCardMapperProvider = new RootComponentCommonCardMapperProvider(builder.rootComponent);

    this.fullCardMapperProvider = new RootComponentFullCardMapperProvider(builder.rootComponent);

    this.urlHelperProvider = new RootComponentUrlHelperProvider(builder.rootComponent);

    // Requires torsaRexServiceProvider and networkManagerProvider to be assigned above. The factory
    // takes the provider objects themselves, not values fetched now.
    this.searchRepositoryProvider =
        SearchRepository_Factory.create(torsaRexServiceProvider, networkManagerProvider);

    // The arguments follow the parameter order of SearchScreen.Module.providesPresenter: view
    // factory, repository, navigation presenter, analytics, mapper. builder.module supplies the
    // method itself. Because of the DoubleCheck wrapper, SearchPresenter's constructor runs at
    // most once per component, lazily on the first get(), and concurrent first calls still receive
    // one shared instance.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            SearchScreen_Module_ProvidesPresenterFactory.create(
                builder.module,
                viewFactoryProvider,
                searchRepositoryProvider,
                navigationPresenterProvider,
                analyticsProvider,
                feedResponseMapperProvider));

    // Must come after the presenter assignment. The injector holds the DoubleCheck provider, so
    // every Search injected through this component receives the same presenter. The navigation
    // presenter and analytics come through the uncached root adapters instead.
    this.searchMembersInjector =
        Search_MembersInjector.create(
            providesPresenterProvider, navigationPresenterProvider, analyticsProvider);
  }

  /**
   * This and the other accessors implement the inherited singleton interfaces. Each call goes
   * straight to the matching provider, so repeated calls ask the root component again rather than
   * returning a value stored here.
   */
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

  /**
   * Populates a Search instance that already exists rather than creating one. The presenter it
   * hands over is this component's single cached SearchPresenter.
   */
  @Override
  public void inject(Search search) {
    searchMembersInjector.injectMembers(search);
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
   * Collects the two required inputs. Both setters reject null at once, and calling a setter a
   * second time replaces the earlier value.
   */
  public static final class Builder {
    private SearchScreen.Module module;

    private RootComponent rootComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type. For example, a builder given only
     * rootComponent fails with "com.torsarex.ui.screen.search.screen.SearchScreen.Module must be
     * set". The module is checked first, so when both inputs are missing only the module is
     * reported.
     */
    public SearchScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(SearchScreen.Module.class.getCanonicalName()
            + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerSearchScreenComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, which surfaces the error at the setter
     * instead of later in build().
     */
    public Builder module(SearchScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootComponent(RootComponent rootComponent) {
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }

  /**
   * Adapts rootComponent.urlHelper() into a Provider. get() throws NullPointerException with the
   * "Cannot return null" message when the root component returns null, so a null never reaches
   * objects built by this component.
   */
  private static class RootComponentUrlHelperProvider implements Provider<UrlHelper> {
    private final RootComponent rootComponent;

    RootComponentUrlHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UrlHelper get() {
      return Preconditions.checkNotNull(rootComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentFullCardMapperProvider implements Provider<FullCardMapper> {
    private final RootComponent rootComponent;

    RootComponentFullCardMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FullCardMapper get() {
      return Preconditions.checkNotNull(rootComponent.fullCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentCommonCardMapperProvider implements Provider<CommonCardMapper> {
    private final RootComponent rootComponent;

    RootComponentCommonCardMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public CommonCardMapper get() {
      return Preconditions.checkNotNull(rootComponent.commonCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the mapper that the presenter factory receives, read from
   * rootComponent.feedResponseMapper() on each get().
   */
  private static class RootPrinoTiaResponseMapperProvider implements Provider<FeedResponseMapper> {
    private final RootComponent rootComponent;

    RootPrinoTiaResponseMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FeedResponseMapper get() {
      return Preconditions.checkNotNull(rootComponent.feedResponseMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentSubscriptionHelperProvider implements Provider<SubscriptionHelper> {
    private final RootComponent rootComponent;

    RootComponentSubscriptionHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SubscriptionHelper get() {
      return Preconditions.checkNotNull(rootComponent.subscriptionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentRxHelperProvider implements Provider<RxHelper> {
    private final RootComponent rootComponent;

    RootComponentRxHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RxHelper get() {
      return Preconditions.checkNotNull(rootComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentNotificationsHelperProvider implements Provider<NotificationsHelper> {
    private final RootComponent rootComponent;

    RootComponentNotificationsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NotificationsHelper get() {
      return Preconditions.checkNotNull(rootComponent.notificationsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentEntitlementsHelperProvider implements Provider<EntitlementsHelper> {
    private final RootComponent rootComponent;

    RootComponentEntitlementsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public EntitlementsHelper get() {
      return Preconditions.checkNotNull(rootComponent.entitlementsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentAuthenticationHelperProvider implements Provider<AuthenticationHelper> {
    private final RootComponent rootComponent;

    RootComponentAuthenticationHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AuthenticationHelper get() {
      return Preconditions.checkNotNull(rootComponent.authenticationHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentSchedulersProvider implements Provider<SchedulersProvider> {
    private final RootComponent rootComponent;

    RootComponentSchedulersProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(rootComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs appContext(). The Context comes from rootComponent.appContext() on every call, and a
   * null from it throws in get().
   */
  private static class RootComponentAppContextProvider implements Provider<Context> {
    private final RootComponent rootComponent;

    RootComponentAppContextProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(rootComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentUserRepositoryProvider implements Provider<UserRepository> {
    private final RootComponent rootComponent;

    RootComponentUserRepositoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(rootComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentVideoRepositoryProvider implements Provider<VideoRepository> {
    private final RootComponent rootComponent;

    RootComponentVideoRepositoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public VideoRepository get() {
      return Preconditions.checkNotNull(rootComponent.videoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One of the two providers held by the search repository factory. Its constructor only stores
   * the reference, so a null from rootComponent.torsaRexService() surfaces when get() is called,
   * not while the component is built.
   */
  private static class RootComponentTorsaRexServiceProvider implements Provider<TorsaRexService> {
    private final RootComponent rootComponent;

    RootComponentTorsaRexServiceProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexService get() {
      return Preconditions.checkNotNull(rootComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentAppPreferencesProvider implements Provider<AppPreferences> {
    private final RootComponent rootComponent;

    RootComponentAppPreferencesProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(rootComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentMoshiProvider implements Provider<Moshi> {
    private final RootComponent rootComponent;

    RootComponentMoshiProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Moshi get() {
      return Preconditions.checkNotNull(rootComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used in three places: analytics(), the presenter factory and the Search members injector.
   */
  private static class RootComponentAnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootComponent;

    RootComponentAnalyticsProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      return Preconditions.checkNotNull(rootComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentGarlavoProvider implements Provider<Garlavo> {
    private final RootComponent rootComponent;

    RootComponentGarlavoProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Garlavo get() {
      return Preconditions.checkNotNull(rootComponent.garlavo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentRefWatcherProvider implements Provider<RefWatcher> {
    private final RootComponent rootComponent;

    RootComponentRefWatcherProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RefWatcher get() {
      return Preconditions.checkNotNull(rootComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentAppProvider implements Provider<TorsaRexApp> {
    private final RootComponent rootComponent;

    RootComponentAppProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexApp get() {
      return Preconditions.checkNotNull(rootComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The other provider passed to SearchRepository_Factory. Like every adapter here, it reads
   * nothing from the root component until get() is called.
   */
  private static class RootComponentNetworkManagerProvider implements Provider<NetworkManager> {
    private final RootComponent rootComponent;

    RootComponentNetworkManagerProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkManager get() {
      return Preconditions.checkNotNull(rootComponent.networkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootComponentToasterProvider implements Provider<Toaster> {
    private final RootComponent rootComponent;

    RootComponentToasterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Toaster get() {
      return Preconditions.checkNotNull(rootComponent.toaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by viewFactory() and the presenter factory, so both read from
   * rootComponent.viewFactory().
   */
  private static class RootComponentViewFactoryProvider implements Provider<ModelViewFactory> {
    private final RootComponent rootComponent;

    RootComponentViewFactoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public ModelViewFactory get() {
      return Preconditions.checkNotNull(rootComponent.viewFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used in three places: navigationPresenter(), the presenter factory and the Search members
   * injector.
   */
  private static class RootComponentNavigationPresenterProvider implements Provider<NavigationPresenter> {
    private final RootComponent rootComponent;

    RootComponentNavigationPresenterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NavigationPresenter get() {
      return Preconditions.checkNotNull(rootComponent.navigationPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Within this component, networkReceiver() is the only user of this adapter.
   */
  private static class RootComponentNetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootComponent;

    RootComponentNetworkReceiverProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkReceiver get() {
      return Preconditions.checkNotNull(rootComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
