/*
 * Builds the dependency graph for the root screen. A Builder collects a RootModule and an
 * ApplicationComponent, and initialize then wires one Provider per dependency and one
 * MembersInjector per injectable UI type. The five objects made through RootModule factories are
 * wrapped in DoubleCheck, so each is created on first request and reused for the life of this
 * component. Every other dependency is fetched from the ApplicationComponent on each request
 * through small bridge providers that reject null. The inject overloads hand a target to its
 * injector, which fills fields from those shared providers. The accessor methods return values
 * from the same providers.
 */
package com.torsarex.di;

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
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.activity.RootActivity_MembersInjector;
import com.torsarex.ui.view.article.PreferenceSizedTextView;
import com.torsarex.ui.view.article.PreferenceSizedTextView_MembersInjector;
import com.torsarex.ui.view.commoncard.CommonCardHolder;
import com.torsarex.ui.view.commoncard.CommonCardHolder_MembersInjector;
import com.torsarex.ui.view.commoncard.FullCardHolder;
import com.torsarex.ui.view.commoncard.FullCardHolder_MembersInjector;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.magazine.MagazineHeader;
import com.torsarex.ui.view.explore.ExploreCategoryHolder;
import com.torsarex.ui.view.explore.ExploreCategoryHolder_MembersInjector;
import com.torsarex.ui.view.likes.LikesCategoryHolder;
import com.torsarex.ui.view.likes.LikesCategoryHolder_MembersInjector;
import com.torsarex.ui.view.live.LiveChannelHolder;
import com.torsarex.ui.view.magazine.MagazineHeader_MembersInjector;
import com.torsarex.ui.view.magazine.MagazineHolder;
import com.torsarex.ui.view.magazine.MagazineHolder_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.ui.view.nav.NavigationView;
import com.torsarex.ui.view.nav.NavigationView_MembersInjector;
import com.torsarex.ui.view.topics.TopicHolder;
import com.torsarex.ui.view.topics.TopicHolder_MembersInjector;
import com.torsarex.util.DaggerInjectionWrapper;
import com.torsarex.ui.view.show.SeasonGridCarouselHolder;
import com.torsarex.ui.view.show.SeasonGridCarouselHolder_MembersInjector;
import com.torsarex.ui.view.show.SeasonGridHolder;
import com.torsarex.ui.view.show.SeasonGridHolder_MembersInjector;
import com.torsarex.ui.view.show.SeasonsCarouselHolder;
import com.torsarex.ui.view.show.SeasonsCarouselHolder_MembersInjector;
import com.torsarex.ui.view.shows.ShowsSliderHolder;
import com.torsarex.ui.view.shows.ShowsSliderHolder_MembersInjector;
import com.torsarex.ui.view.social.SocialCarouselHolder;
import com.torsarex.ui.view.social.SocialCarouselHolder_MembersInjector;
import com.torsarex.util.DaggerInjectionWrapper_MembersInjector;
import com.torsarex.util.RxHelper;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.Toaster;
import com.torsarex.util.UrlHelper;
import com.torsarex.util.garlavo.Garlavo;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances exist only through Builder.build, after both inputs are checked. Each instance holds
 * its own DoubleCheck caches, so memoized objects are shared within one component, not across
 * components.
 */
public final class DaggerRootComponent implements RootComponent {
  /**
   * Bridge to the ApplicationComponent, consumed only by the navigation presenter factory and by
   * entitlementsHelper().
   */
  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  /**
   * Memoized, so the activity, every view injected here and navigationPresenter() all receive one
   * presenter instance.
   */
  private Provider<NavigationPresenter> navigationPresenterProvider;

  /**
   * Memoized like the presenter. Its factory is given the presenter provider, so resolving the
   * receiver first can also trigger creation of the presenter.
   */
  private Provider<NetworkReceiver> networkReceiver$app_productionReleaseProvider;

  private Provider<ModelViewFactory> modelViewFactoryProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<NetworkManager> networkManagerProvider;

  /**
   * This and the following bridge providers keep no cache of their own. Whether repeated get calls
   * return the same instance is decided by the ApplicationComponent.
   */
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

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<UrlHelper> urlHelperProvider;

  /**
   * One injector per injectable type. Each holds providers rather than values, so dependencies are
   * resolved when injectMembers runs, not when the component is built.
   */
  private MembersInjector<NavigationView> navigationViewMembersInjector;

  private MembersInjector<RootActivity> rootActivityMembersInjector;

  private MembersInjector<PreferenceSizedTextView> preferenceSizedTextViewMembersInjector;

  private MembersInjector<DaggerInjectionWrapper> daggerInjectionWrapperMembersInjector;

  private MembersInjector<MagazineHolder> magazineHolderMembersInjector;

  private MembersInjector<CommonCardHolder> commonCardHolderMembersInjector;

  private MembersInjector<FullCardHolder> fullCardHolderMembersInjector;

  private MembersInjector<MagazineHeader> magazineHeaderMembersInjector;

  private MembersInjector<TopicHolder> topicHolderMembersInjector;

  private MembersInjector<LikesCategoryHolder> likesCategoryHolderMembersInjector;

  private MembersInjector<ExploreCategoryHolder> exploreCategoryHolderMembersInjector;

  private MembersInjector<SocialCarouselHolder> socialCarouselHolderMembersInjector;

  private MembersInjector<ShowsSliderHolder> showsSliderHolderMembersInjector;

  private MembersInjector<SeasonsCarouselHolder> seasonsCarouselHolderMembersInjector;

  private MembersInjector<SeasonGridHolder> seasonGridHolderMembersInjector;

  private MembersInjector<SeasonGridCarouselHolder> seasonGridCarouselHolderMembersInjector;

  /**
   * Private so the only path in is Builder.build, which guarantees both builder fields are
   * non-null before initialize reads them.
   */
  private DaggerRootComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder; rootModule and applicationComponent must both be set before
   * build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters throughout: each factory or injector create call receives the current value of a
   * provider field. Any field used before its assignment would be passed as null, and that null
   * would surface only later, inside get or injectMembers.
   */
  private void initialize(final Builder builder) {

    // Assigned first because the navigation presenter factory just below receives this field.
    this.entitlementsHelperProvider =
        new com_torsarex_di_ApplicationComponent_entitlementsHelper(builder.applicationComponent);

    // DoubleCheck makes the provider lazy and memoizing. The module factory runs on the first get,
    // and every later get returns that cached presenter.
    this.navigationPresenterProvider =
        DoubleCheck.provider(
            RootModule_NavigationPresenterFactory.create(
                builder.rootModule, entitlementsHelperProvider));

    // Built after the presenter provider it depends on. Being memoized, RootActivity and
    // networkReceiver() get the same receiver.
    this.networkReceiver$app_productionReleaseProvider =
        DoubleCheck.provider(
            RootModule_NetworkReceiver$app_productionReleaseFactory.create(
                builder.rootModule, navigationPresenterProvider));

    // Needs only the module; memoized, so viewFactory() returns the first instance created each
    // time it is called.
    this.modelViewFactoryProvider =
        DoubleCheck.provider(RootModule_ModelViewFactoryFactory.create(builder.rootModule));

    // Toaster and NetworkManager follow the same pattern: one module call on first get, then the
    // cached object.
    this.toasterProvider = DoubleCheck.provider(RootModule_ToasterFactory.create(builder.rootModule));

    this.networkManagerProvider =
        DoubleCheck.provider(RootModule_NetworkManagerFactory.create(builder.rootModule));

    // From here to urlHelper, each provider only forwards to the matching ApplicationComponent
    // method and is not wrapped in DoubleCheck.
    this.appProvider = new com_torsarex_di_ApplicationComponent_app(builder.applicationComponent);

    this.refWatcherProvider = new com_torsarex_di_ApplicationComponent_refWatcher(builder.applicationComponent);

    this.garlavoProvider = new com_torsarex_di_ApplicationComponent_garlavo(builder.applicationComponent);

    this.analyticsProvider = new com_torsarex_di_ApplicationComponent_analytics(builder.applicationComponent);

    this.moshiProvider = new com_torsarex_di_ApplicationComponent_moshi(builder.applicationComponent);

    this.appPreferencesProvider =
        new com_torsarex_di_ApplicationComponent_appPreferences(builder.applicationComponent);

    this.torsaRexServiceProvider =
        new com_torsarex_di_ApplicationComponent_torsaRexService(builder.applicationComponent);

    this.videoRepositoryProvider =
        new com_torsarex_di_ApplicationComponent_videoRepository(builder.applicationComponent);

    this.userRepositoryProvider =
        new com_torsarex_di_ApplicationComponent_userRepository(builder.applicationComponent);

    // appContext, app, garlavo, refWatcher, authenticationHelper, schedulers, feedResponseMapper
    // and videoRepository feed no injector in this class; only the accessor methods read them.
    this.appContextProvider = new com_torsarex_di_ApplicationComponent_appContext(builder.applicationComponent);

    this.schedulersProvider =
        new com_torsarex_di_ApplicationComponent_schedulers(builder.applicationComponent);

    this.authenticationHelperProvider =
        new com_torsarex_di_ApplicationComponent_authenticationHelper(builder.applicationComponent);

    this.notificationsHelperProvider =
        new com_torsarex_di_ApplicationComponent_notificationsHelper(builder.applicationComponent);

    this.rxHelperProvider = new com_torsarex_di_ApplicationComponent_rxHelper(builder.applicationComponent);

    this.subscriptionHelperProvider =
        new com_torsarex_di_ApplicationComponent_subscriptionHelper(builder.applicationComponent);

    this.feedResponseMapperProvider =
        new com_torsarex_di_ApplicationComponent_feedResponseMapper(builder.applicationComponent);

    this.commonCardMapperProvider =
        new com_torsarex_di_ApplicationComponent_commonCardMapper(builder.applicationComponent);

    this.fullCardMapperProvider =
        new com_torsarex_di_ApplicationComponent_fullCardMapper(builder.applicationComponent);

    this.urlHelperProvider = new com_torsarex_di_ApplicationComponent_urlHelper(builder.applicationComponent);

    // Every injector is created after all providers are assigned, so none of them captures an
    // unset field.
    this.navigationViewMembersInjector =
        NavigationView_MembersInjector.create(navigationPresenterProvider, analyticsProvider);

    // RootActivity takes the most dependencies, nine in all. The argument order must match the
    // parameters of RootActivity_MembersInjector.create.
    this.rootActivityMembersInjector =
        RootActivity_MembersInjector.create(
            navigationPresenterProvider,
            networkReceiver$app_productionReleaseProvider,
            moshiProvider,
            analyticsProvider,
            appPreferencesProvider,
            torsaRexServiceProvider,
            rxHelperProvider,
            notificationsHelperProvider,
            subscriptionHelperProvider);

    this.preferenceSizedTextViewMembersInjector =
        PreferenceSizedTextView_MembersInjector.create(appPreferencesProvider);

    // The only injector given userRepositoryProvider; it also receives the shared presenter,
    // service and preferences providers.
    this.daggerInjectionWrapperMembersInjector =
        DaggerInjectionWrapper_MembersInjector.create(
            navigationPresenterProvider,
            torsaRexServiceProvider,
            appPreferencesProvider,
            userRepositoryProvider);

    this.magazineHolderMembersInjector =
        MagazineHolder_MembersInjector.create(
            navigationPresenterProvider, torsaRexServiceProvider, appPreferencesProvider);

    // The two card holders differ only in their mapper; both also receive urlHelperProvider.
    this.commonCardHolderMembersInjector =
        CommonCardHolder_MembersInjector.create(commonCardMapperProvider, urlHelperProvider);

    this.fullCardHolderMembersInjector =
        FullCardHolder_MembersInjector.create(fullCardMapperProvider, urlHelperProvider);

    // MagazineHeader and TopicHolder need nothing but the URL helper.
    this.magazineHeaderMembersInjector = MagazineHeader_MembersInjector.create(urlHelperProvider);

    this.topicHolderMembersInjector = TopicHolder_MembersInjector.create(urlHelperProvider);

    // The argument order differs from the explore holder below because each injector's create
    // method declares its own parameter order.
    this.likesCategoryHolderMembersInjector =
        LikesCategoryHolder_MembersInjector.create(
            appPreferencesProvider, navigationPresenterProvider, torsaRexServiceProvider);

    this.exploreCategoryHolderMembersInjector =
        ExploreCategoryHolder_MembersInjector.create(
            appPreferencesProvider, torsaRexServiceProvider, navigationPresenterProvider);

    this.socialCarouselHolderMembersInjector =
        SocialCarouselHolder_MembersInjector.create(navigationPresenterProvider);

    this.showsSliderHolderMembersInjector =
        ShowsSliderHolder_MembersInjector.create(
            appPreferencesProvider, navigationPresenterProvider, subscriptionHelperProvider);

    // Together with NavigationView and RootActivity, this is one of only three injectors that
    // receive the analytics provider.
    this.seasonsCarouselHolderMembersInjector =
        SeasonsCarouselHolder_MembersInjector.create(analyticsProvider, navigationPresenterProvider);

    this.seasonGridHolderMembersInjector =
        SeasonGridHolder_MembersInjector.create(
            navigationPresenterProvider, appPreferencesProvider, torsaRexServiceProvider);

    // Last step of initialize; after it returns, every accessor and inject method can be called.
    this.seasonGridCarouselHolderMembersInjector =
        SeasonGridCarouselHolder_MembersInjector.create(navigationPresenterProvider);
  }

  /**
   * Each accessor calls get on its provider. For bridge providers, that means a fresh
   * ApplicationComponent call that throws NullPointerException if the call returns null.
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
   * Fields are set from providers at this moment. A memoized dependency is built on the first
   * inject that needs it, and bridged ones are fetched again on every inject call.
   */
  @Override
  public void inject(RootActivity activity) {
    rootActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PreferenceSizedTextView textView) {
    preferenceSizedTextViewMembersInjector.injectMembers(textView);
  }

  @Override
  public void inject(CommonCardHolder holder) {
    commonCardHolderMembersInjector.injectMembers(holder);
  }

  @Override
  public void inject(FullCardHolder holder) {
    fullCardHolderMembersInjector.injectMembers(holder);
  }

  /**
   * Only the URL helper is injected here, so this call never touches the presenter or any memoized
   * object.
   */
  @Override
  public void inject(MagazineHeader view) {
    magazineHeaderMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(MagazineHolder holder) {
    magazineHolderMembersInjector.injectMembers(holder);
  }

  @Override
  public void inject(NavigationView nav) {
    navigationViewMembersInjector.injectMembers(nav);
  }

  @Override
  public void inject(TopicHolder holder) {
    topicHolderMembersInjector.injectMembers(holder);
  }

  /**
   * Receives preferences, presenter and service; the first holder of this kind to be injected may
   * trigger creation of the presenter.
   */
  @Override
  public void inject(LikesCategoryHolder holder) {
    likesCategoryHolderMembersInjector.injectMembers(holder);
  }

  @Override
  public void inject(ExploreCategoryHolder holder) {
    exploreCategoryHolderMembersInjector.injectMembers(holder);
  }

  @Override
  public void inject(LiveChannelHolder holder) {
    // LiveChannelHolder has no injected members.
    MembersInjectors.<LiveChannelHolder>noOp().injectMembers(holder);
  }

  /**
   * SocialCarouselHolder, like SeasonGridCarouselHolder, receives only the presenter provider.
   */
  @Override
  public void inject(SocialCarouselHolder holder) {
    socialCarouselHolderMembersInjector.injectMembers(holder);
  }

  /**
   * Also receives the subscription helper, which only this holder and RootActivity get.
   */
  @Override
  public void inject(ShowsSliderHolder holder) {
    showsSliderHolderMembersInjector.injectMembers(holder);
  }

  @Override
  public void inject(SeasonsCarouselHolder holder) {
    seasonsCarouselHolderMembersInjector.injectMembers(holder);
  }

  @Override
  public void inject(SeasonGridHolder holder) {
    seasonGridHolderMembersInjector.injectMembers(holder);
  }

  @Override
  public void inject(SeasonGridCarouselHolder holder) {
    seasonGridCarouselHolderMembersInjector.injectMembers(holder);
  }

  /**
   * Fills the wrapper with the same presenter instance the views receive, plus bridged service,
   * preferences and user repository.
   */
  @Override
  public void inject(DaggerInjectionWrapper wrapper) {
    daggerInjectionWrapperMembersInjector.injectMembers(wrapper);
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
    // Returns the memoized presenter, the same object injected into the activity and views of this
    // component.
    return navigationPresenterProvider.get();
  }

  @Override
  public NetworkManager networkManager() {
    return networkManagerProvider.get();
  }

  @Override
  public NetworkReceiver networkReceiver() {
    // Returns the memoized receiver; the first call may also build the presenter it depends on.
    return networkReceiver$app_productionReleaseProvider.get();
  }

  @Override
  public Garlavo garlavo() {
    // Forwards to the ApplicationComponent on each call; no caching happens in this class.
    return garlavoProvider.get();
  }

  @Override
  public NotificationsHelper notificationsHelper() {
    return notificationsHelperProvider.get();
  }

  /**
   * Read only here; no injector in this component receives it.
   */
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
    // Forwards to ApplicationComponent.schedulers(); the non-null check is applied on every call.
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
    // Memoized; repeated calls return the instance from the first module call.
    return modelViewFactoryProvider.get();
  }

  /**
   * Collects the two required inputs. Setters can be called in any order, and a second call to the
   * same setter replaces the earlier value.
   */
  public static final class Builder {
    private RootModule rootModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * RootModule is checked first. With neither input set, build throws IllegalStateException
     * whose message is RootModule's canonical name followed by " must be set".
     */
    public RootComponent build() {
      if (rootModule == null) {
        throw new IllegalStateException(RootModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRootComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException immediately on null, so a null module is rejected
     * here rather than at build time.
     */
    public Builder rootModule(RootModule rootModule) {
      this.rootModule = Preconditions.checkNotNull(rootModule);
      return this;
    }

    /**
     * Same immediate null rejection as rootModule; returns this so calls can be chained.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Bridge pattern used by every nested class below: it stores the ApplicationComponent, and each
   * get calls the matching method and checks the result for null.
   */
  private static class com_torsarex_di_ApplicationComponent_analytics implements Provider<TorsaRexAnalytics> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_analytics(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      // A null result becomes a NullPointerException with this message instead of being handed to
      // an injector or caller.
      return Preconditions.checkNotNull(
          applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by app(); no injector receives the application object.
   */
  private static class com_torsarex_di_ApplicationComponent_app implements Provider<TorsaRexApp> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_app(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TorsaRexApp get() {
      return Preconditions.checkNotNull(
          applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by appContext(); the Context is never injected into fields by this component.
   */
  private static class com_torsarex_di_ApplicationComponent_appContext implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_appContext(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The most widely shared bridge: eight injectors receive it, from RootActivity to
   * SeasonGridHolder.
   */
  private static class com_torsarex_di_ApplicationComponent_appPreferences implements Provider<AppPreferences> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_appPreferences(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          applicationComponent.appPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reached only through authenticationHelper(); no injector here uses it.
   */
  private static class com_torsarex_di_ApplicationComponent_authenticationHelper
      implements Provider<AuthenticationHelper> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_authenticationHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthenticationHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.authenticationHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds CommonCardHolder's injector and commonCardMapper().
   */
  private static class com_torsarex_di_ApplicationComponent_commonCardMapper
      implements Provider<CommonCardMapper> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_commonCardMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CommonCardMapper get() {
      return Preconditions.checkNotNull(
          applicationComponent.commonCardMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read when the navigation presenter is first built and by entitlementsHelper(). Because the
   * presenter is memoized, the factory reads this provider only the first time the presenter is
   * created.
   */
  private static class com_torsarex_di_ApplicationComponent_entitlementsHelper
      implements Provider<EntitlementsHelper> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_entitlementsHelper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EntitlementsHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.entitlementsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reached only through feedResponseMapper().
   */
  private static class com_torsarex_di_ApplicationComponent_feedResponseMapper
      implements Provider<FeedResponseMapper> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_feedResponseMapper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FeedResponseMapper get() {
      return Preconditions.checkNotNull(
          applicationComponent.feedResponseMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds FullCardHolder's injector and fullCardMapper().
   */
  private static class com_torsarex_di_ApplicationComponent_fullCardMapper
      implements Provider<FullCardMapper> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_fullCardMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FullCardMapper get() {
      return Preconditions.checkNotNull(
          applicationComponent.fullCardMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Given only to RootActivity's injector, apart from the moshi() accessor.
   */
  private static class com_torsarex_di_ApplicationComponent_moshi implements Provider<Moshi> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_moshi(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Moshi get() {
      return Preconditions.checkNotNull(
          applicationComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by six injectors: the activity, the wrapper, the magazine holder and the likes, explore
   * and season grid holders.
   */
  private static class com_torsarex_di_ApplicationComponent_torsaRexService
      implements Provider<TorsaRexService> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_torsaRexService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TorsaRexService get() {
      return Preconditions.checkNotNull(
          applicationComponent.torsaRexService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reached only through garlavo(); the null check applies as for the other bridges.
   */
  private static class com_torsarex_di_ApplicationComponent_garlavo implements Provider<Garlavo> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_garlavo(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Garlavo get() {
      return Preconditions.checkNotNull(
          applicationComponent.garlavo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Given only to RootActivity's injector, apart from notificationsHelper().
   */
  private static class com_torsarex_di_ApplicationComponent_notificationsHelper
      implements Provider<NotificationsHelper> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_notificationsHelper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NotificationsHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.notificationsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reached only through refWatcher().
   */
  private static class com_torsarex_di_ApplicationComponent_refWatcher
      implements Provider<RefWatcher> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_refWatcher(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RefWatcher get() {
      return Preconditions.checkNotNull(
          applicationComponent.refWatcher(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Given only to RootActivity's injector, apart from rxHelper().
   */
  private static class com_torsarex_di_ApplicationComponent_rxHelper implements Provider<RxHelper> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_rxHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reached only through schedulers().
   */
  private static class com_torsarex_di_ApplicationComponent_schedulers
      implements Provider<SchedulersProvider> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_schedulers(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.schedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Given to RootActivity's and ShowsSliderHolder's injectors, apart from subscriptionHelper().
   */
  private static class com_torsarex_di_ApplicationComponent_subscriptionHelper
      implements Provider<SubscriptionHelper> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_subscriptionHelper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SubscriptionHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.subscriptionHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by four view injectors (both card holders, MagazineHeader and TopicHolder) and
   * urlHelper().
   */
  private static class com_torsarex_di_ApplicationComponent_urlHelper implements Provider<UrlHelper> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_urlHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UrlHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Given only to the DaggerInjectionWrapper injector, apart from userRepository().
   */
  private static class com_torsarex_di_ApplicationComponent_userRepository
      implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_userRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reached only through videoRepository(); the last of the bridge providers.
   */
  private static class com_torsarex_di_ApplicationComponent_videoRepository
      implements Provider<VideoRepository> {
    private final ApplicationComponent applicationComponent;

    com_torsarex_di_ApplicationComponent_videoRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VideoRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.videoRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
