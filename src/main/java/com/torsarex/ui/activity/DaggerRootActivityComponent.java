/*
 * Wires RootActivity and the views and holders it shows to their dependencies using Dagger
 * providers and members injectors. Seven objects come from per-activity module factories, and
 * thirteen are forwarded on every request to a TorsaRexAppComponent that the caller must hand to
 * the Builder. initialize() first assigns every provider field and then builds each members
 * injector from those providers, so the providers must exist before any injector is created.
 * Callers then either read single objects through the accessor methods or pass a view, holder or
 * activity to one of the inject overloads, which fills that object's injected members.
 */
package com.torsarex.ui.activity;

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
import com.torsarex.app.TorsaRexAppComponent;
import com.torsarex.app.NetworkReceiver;
import com.torsarex.ui.view.article.ArticleHolder;
import com.torsarex.ui.view.article.ArticleHolder_MembersInjector;
import com.torsarex.ui.view.article.PreferenceSizedTextView;
import com.torsarex.ui.view.article.PreferenceSizedTextView_MembersInjector;
import com.torsarex.ui.view.episode.EpisodeNextHolder;
import com.torsarex.ui.view.episode.EpisodeNextHolder_MembersInjector;
import com.torsarex.ui.view.explore.ExploreCategoryHolder;
import com.torsarex.ui.view.explore.ExploreCategoryHolder_MembersInjector;
import com.torsarex.ui.view.factory.ArticleContentFactory;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.history.JumpBackInCarouselHolder;
import com.torsarex.ui.view.history.JumpBackInCarouselHolder_MembersInjector;
import com.torsarex.ui.view.layout.CellHeightLookup;
import com.torsarex.ui.view.layout.CellHeightLookup_MembersInjector;
import com.torsarex.ui.view.likes.LikesCategoryHolder;
import com.torsarex.ui.view.likes.LikesCategoryHolder_MembersInjector;
import com.torsarex.ui.view.live.LiveChannelHolder;
import com.torsarex.ui.view.magazine.MagazineHolder;
import com.torsarex.ui.view.magazine.MagazineHolder_MembersInjector;
import com.torsarex.ui.view.nav.BaseNavigationPresenter;
import com.torsarex.ui.view.nav.BaseNavigationView;
import com.torsarex.ui.view.nav.BaseNavigationView_MembersInjector;
import com.torsarex.ui.view.nav.NavigationView;
import com.torsarex.ui.view.nav.NavigationView_MembersInjector;
import com.torsarex.ui.view.show.SeasonGridCarouselHolder;
import com.torsarex.ui.view.show.SeasonGridCarouselHolder_MembersInjector;
import com.torsarex.ui.view.show.SeasonGridHolder;
import com.torsarex.ui.view.show.SeasonGridHolder_MembersInjector;
import com.torsarex.ui.view.show.SeasonGridSmallHolder;
import com.torsarex.ui.view.show.SeasonsCarouselHolder;
import com.torsarex.ui.view.show.SeasonsCarouselHolder_MembersInjector;
import com.torsarex.ui.view.show.ShowRelatedCarouselHolder;
import com.torsarex.ui.view.show.ShowRelatedCarouselHolder_MembersInjector;
import com.torsarex.ui.view.shows.ShowsCarouselHolder;
import com.torsarex.ui.view.shows.ShowsCarouselHolder_MembersInjector;
import com.torsarex.ui.view.shows.ShowsHolder;
import com.torsarex.ui.view.shows.ShowsHolder_MembersInjector;
import com.torsarex.ui.view.shows.ShowsSliderHolder;
import com.torsarex.ui.view.social.SocialCarouselHolder;
import com.torsarex.ui.view.social.SocialCarouselHolder_MembersInjector;
import com.torsarex.ui.view.social.SocialCompositionHolder;
import com.torsarex.ui.view.social.SocialCompositionHolder_MembersInjector;
import com.torsarex.ui.view.social.SocialGridHolder;
import com.torsarex.ui.view.social.SocialGridHolder_MembersInjector;
import com.torsarex.ui.view.social.SocialNetworkHolder;
import com.torsarex.ui.view.social.SocialNetworkHolder_MembersInjector;
import com.torsarex.util.DaggerInjectionWrapper;
import com.torsarex.util.DaggerInjectionWrapper_MembersInjector;
import com.torsarex.util.RxHelper;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.Toaster;
import com.torsarex.util.garlavo.Garlavo;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for RootActivity and the views and holders it hosts. Objects from RootActivityModule
 * are built here, and app-wide objects are passed through from TorsaRexAppComponent. Each inject
 * method fills one concrete type's injected members from these providers.
 */
public final class DaggerRootActivityComponent implements RootActivityComponent {
  /**
   * The seven fields from here to subscriptionHelperProvider are backed by RootActivityModule
   * factories. Each get() goes to the module instance the Builder held when initialize() ran, and
   * whether that returns a shared or a fresh object is decided by the factory, not here.
   */
  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<BaseNavigationPresenter> navigationPresenterProvider;

  private Provider<ModelViewFactory> modelViewFactoryProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<ArticleContentFactory> articleContentFactoryProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * The thirteen fields from here to rxHelperProvider wrap TorsaRexAppComponent calls.
   * appProvider, refWatcherProvider, picassoProvider, garlavoProvider, appContextProvider,
   * schedulersProvider and authenticationHelperProvider are passed to no injector below, so they
   * are reached only through the matching accessor methods.
   */
  private Provider<TorsaRexApp> appProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Garlavo> garlavoProvider;

  private Provider<TorsaRexAnalytics> analyticsProvider;

  private Provider<Gson> gsonProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<Context> appContextProvider;

  /**
   * The field keeps the name schedulersProvider but holds a Provider of SchedulersProvider, and
   * its get() calls the app component's schedulers() method.
   */
  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<RxHelper> rxHelperProvider;

  /**
   * Each members injector from here to the end of the field list is assigned once in initialize()
   * and holds references to provider fields. Whether it calls get() on them at each injectMembers
   * call or earlier is up to the injector class.
   */
  private MembersInjector<SeasonsCarouselHolder> seasonsCarouselHolderMembersInjector;

  private MembersInjector<SeasonGridHolder> seasonGridHolderMembersInjector;

  private MembersInjector<SocialGridHolder> socialGridHolderMembersInjector;

  private MembersInjector<ExploreCategoryHolder> exploreCategoryHolderMembersInjector;

  private MembersInjector<PreferenceSizedTextView> preferenceSizedTextViewMembersInjector;

  private MembersInjector<SocialCarouselHolder> socialCarouselHolderMembersInjector;

  private MembersInjector<DaggerInjectionWrapper> daggerInjectionWrapperMembersInjector;

  private MembersInjector<LikesCategoryHolder> likesCategoryHolderMembersInjector;

  private MembersInjector<EpisodeNextHolder> episodeNextHolderMembersInjector;

  /**
   * The activity's injector takes gson, analytics, preferences, service, Rx helper and
   * notifications helper, but not the navigation presenter that most holder injectors take.
   */
  private MembersInjector<RootActivity> rootActivityMembersInjector;

  private MembersInjector<MagazineHolder> magazineHolderMembersInjector;

  private MembersInjector<JumpBackInCarouselHolder> jumpBackInCarouselHolderMembersInjector;

  private MembersInjector<SocialNetworkHolder> socialNetworkHolderMembersInjector;

  private MembersInjector<ShowRelatedCarouselHolder> showRelatedCarouselHolderMembersInjector;

  private MembersInjector<NavigationView> navigationViewMembersInjector;

  private MembersInjector<SeasonGridCarouselHolder> seasonGridCarouselHolderMembersInjector;

  private MembersInjector<BaseNavigationView> baseNavigationViewMembersInjector;

  private MembersInjector<ArticleHolder> articleHolderMembersInjector;

  private MembersInjector<ShowsHolder> showsHolderMembersInjector;

  private MembersInjector<CellHeightLookup> cellHeightLookupMembersInjector;

  private MembersInjector<SocialCompositionHolder> socialCompositionHolderMembersInjector;

  private MembersInjector<ShowsCarouselHolder> showsCarouselHolderMembersInjector;

  /**
   * Only Builder.build() calls this, and only after it has checked that an app component is set.
   * So every provider here can rely on builder.torsaRexAppComponent being non-null.
   */
  private DaggerRootActivityComponent(Builder builder) {
    // All state is set up in initialize(), so a component is fully wired before build() returns it
    // and no field is assigned again afterwards by the code here.
    initialize(builder);
  }

  /**
   * Callers must set torsaRexAppComponent before build(). The module setter is optional.
   */
  public static Builder builder() {
    // Each call returns a new Builder with both fields null, so separate builders share nothing
    // until the same module or app component is passed to them.
    return new Builder();
  }

  /**
   * Order matters here: the provider fields must be assigned before the injector create calls,
   * because those calls read the fields' current values. Moving any injector line above the
   * provider it uses would hand it a null reference.
   */
  private void initialize(final Builder builder) {

    // The module reference is read from the builder at this moment. Setting another module on the
    // same Builder after build() does not change this component's providers.
    this.networkReceiverProvider =
        RootActivity_RootActivityModule_NetworkReceiverFactory.create(builder.rootActivityModule);

    this.navigationPresenterProvider =
        RootActivity_RootActivityModule_NavigationPresenterFactory.create(builder.rootActivityModule);

    this.modelViewFactoryProvider =
        RootActivity_RootActivityModule_ModelViewFactoryFactory.create(builder.rootActivityModule);

    this.toasterProvider = RootActivity_RootActivityModule_ToasterFactory.create(builder.rootActivityModule);

    this.articleContentFactoryProvider =
        RootActivity_RootActivityModule_ArticleContentFactoryFactory.create(builder.rootActivityModule);

    this.networkManagerProvider =
        RootActivity_RootActivityModule_NetworkManagerFactory.create(builder.rootActivityModule);

    this.subscriptionHelperProvider =
        RootActivity_RootActivityModule_SubscriptionHelperFactory.create(builder.rootActivityModule);

    // Each provider from here to rxHelperProvider forwards to TorsaRexAppComponent on every get()
    // and keeps nothing itself. Whether the same instance comes back each time is up to the app
    // component.
    this.appProvider = new Provider<TorsaRexApp>() {
      // The field initializer copies the app component out of the builder when the anonymous
      // provider is created during initialize(). A later call to the Builder's setter with a
      // different component therefore only affects components built after that call.
      private final TorsaRexAppComponent torsaRexAppComponent = builder.torsaRexAppComponent;

      @Override
      public TorsaRexApp get() {
        // The app component is asked again on every get(), so two calls can yield different
        // objects if the app component hands out new ones.
        TorsaRexApp provided = torsaRexAppComponent.app();
        // A null result is turned into a NullPointerException right here, so callers and injected
        // members never receive null for this type. The same check repeats in each forwarding
        // provider below.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.refWatcherProvider = new Provider<RefWatcher>() {
      private final TorsaRexAppComponent torsaRexAppComponent = builder.torsaRexAppComponent;

      @Override
      public RefWatcher get() {
        RefWatcher provided = torsaRexAppComponent.refWatcher();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.picassoProvider = new Provider<Picasso>() {
      private final TorsaRexAppComponent torsaRexAppComponent = builder.torsaRexAppComponent;

      @Override
      public Picasso get() {
        Picasso provided = torsaRexAppComponent.picasso();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.garlavoProvider = new Provider<Garlavo>() {
      private final TorsaRexAppComponent torsaRexAppComponent = builder.torsaRexAppComponent;

      @Override
      public Garlavo get() {
        Garlavo provided = torsaRexAppComponent.garlavo();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.analyticsProvider = new Provider<TorsaRexAnalytics>() {
      private final TorsaRexAppComponent torsaRexAppComponent = builder.torsaRexAppComponent;

      @Override
      public TorsaRexAnalytics get() {
        TorsaRexAnalytics provided = torsaRexAppComponent.analytics();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.gsonProvider = new Provider<Gson>() {
      private final TorsaRexAppComponent torsaRexAppComponent = builder.torsaRexAppComponent;

      @Override
      public Gson get() {
        Gson provided = torsaRexAppComponent.gson();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.appPreferencesProvider = new Provider<AppPreferences>() {
      private final TorsaRexAppComponent torsaRexAppComponent = builder.torsaRexAppComponent;

      @Override
      public AppPreferences get() {
        AppPreferences provided = torsaRexAppComponent.appPreferences();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // torsaRexServiceProvider is shared by seven of the injectors below, including the one for
    // RootActivity, so a change in what the app component returns for the service reaches all of
    // them.
    this.torsaRexServiceProvider = new Provider<TorsaRexService>() {
      private final TorsaRexAppComponent torsaRexAppComponent = builder.torsaRexAppComponent;

      @Override
      public TorsaRexService get() {
        TorsaRexService provided = torsaRexAppComponent.torsaRexService();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The Context comes from the app component's appContext() method, not from the activity, so
    // code that reads it through this component gets whatever that method returns.
    this.appContextProvider = new Provider<Context>() {
      private final TorsaRexAppComponent torsaRexAppComponent = builder.torsaRexAppComponent;

      @Override
      public Context get() {
        Context provided = torsaRexAppComponent.appContext();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.schedulersProvider = new Provider<SchedulersProvider>() {
      private final TorsaRexAppComponent torsaRexAppComponent = builder.torsaRexAppComponent;

      @Override
      public SchedulersProvider get() {
        SchedulersProvider provided = torsaRexAppComponent.schedulers();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.authenticationHelperProvider = new Provider<AuthenticationHelper>() {
      private final TorsaRexAppComponent torsaRexAppComponent = builder.torsaRexAppComponent;

      @Override
      public AuthenticationHelper get() {
        AuthenticationHelper provided = torsaRexAppComponent.authenticationHelper();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.notificationsHelperProvider = new Provider<NotificationsHelper>() {
      private final TorsaRexAppComponent torsaRexAppComponent = builder.torsaRexAppComponent;

      @Override
      public NotificationsHelper get() {
        NotificationsHelper provided = torsaRexAppComponent.notificationsHelper();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // rxHelperProvider is the last provider assigned, and the injector creation that follows
    // depends on it being set, since the RootActivity injector reads it.
    this.rxHelperProvider = new Provider<RxHelper>() {
      private final TorsaRexAppComponent torsaRexAppComponent = builder.torsaRexAppComponent;

      @Override
      public RxHelper get() {
        RxHelper provided = torsaRexAppComponent.rxHelper();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // From here on every injector is built from provider fields already assigned above. The
    // arguments follow the order each injector's create method declares, and
    // navigationPresenterProvider is passed to 21 of the injectors here, every one but
    // RootActivity's.
    this.seasonsCarouselHolderMembersInjector =
        SeasonsCarouselHolder_MembersInjector.create(navigationPresenterProvider, analyticsProvider);

    this.seasonGridHolderMembersInjector =
        SeasonGridHolder_MembersInjector.create(
            navigationPresenterProvider, appPreferencesProvider, torsaRexServiceProvider);

    // Holder injectors given only navigationPresenterProvider, such as this one, set nothing but
    // the presenter-typed members their class declares.
    this.socialGridHolderMembersInjector =
        SocialGridHolder_MembersInjector.create(navigationPresenterProvider);

    this.exploreCategoryHolderMembersInjector =
        ExploreCategoryHolder_MembersInjector.create(
            appPreferencesProvider, torsaRexServiceProvider, navigationPresenterProvider);

    this.preferenceSizedTextViewMembersInjector =
        PreferenceSizedTextView_MembersInjector.create(appPreferencesProvider);

    this.socialCarouselHolderMembersInjector =
        SocialCarouselHolder_MembersInjector.create(navigationPresenterProvider);

    // DaggerInjectionWrapper gets the presenter, the service and the preferences, the same three
    // providers the show and magazine holders receive, in a different argument order.
    this.daggerInjectionWrapperMembersInjector =
        DaggerInjectionWrapper_MembersInjector.create(
            navigationPresenterProvider, torsaRexServiceProvider, appPreferencesProvider);

    this.likesCategoryHolderMembersInjector =
        LikesCategoryHolder_MembersInjector.create(
            appPreferencesProvider, navigationPresenterProvider, torsaRexServiceProvider);

    // This injector receives four providers, more than any other holder here: presenter, service,
    // preferences and analytics.
    this.episodeNextHolderMembersInjector =
        EpisodeNextHolder_MembersInjector.create(
            navigationPresenterProvider, torsaRexServiceProvider, appPreferencesProvider, analyticsProvider);

    // Six providers are passed here and all come from the app component, so injecting RootActivity
    // needs no RootActivityModule factory at all.
    this.rootActivityMembersInjector =
        RootActivity_MembersInjector.create(
            gsonProvider,
            analyticsProvider,
            appPreferencesProvider,
            torsaRexServiceProvider,
            rxHelperProvider,
            notificationsHelperProvider);

    this.magazineHolderMembersInjector =
        MagazineHolder_MembersInjector.create(
            navigationPresenterProvider, torsaRexServiceProvider, appPreferencesProvider);

    this.jumpBackInCarouselHolderMembersInjector =
        JumpBackInCarouselHolder_MembersInjector.create(navigationPresenterProvider, analyticsProvider);

    this.socialNetworkHolderMembersInjector =
        SocialNetworkHolder_MembersInjector.create(navigationPresenterProvider);

    this.showRelatedCarouselHolderMembersInjector =
        ShowRelatedCarouselHolder_MembersInjector.create(navigationPresenterProvider, analyticsProvider);

    this.navigationViewMembersInjector =
        NavigationView_MembersInjector.create(navigationPresenterProvider, analyticsProvider);

    this.seasonGridCarouselHolderMembersInjector =
        SeasonGridCarouselHolder_MembersInjector.create(navigationPresenterProvider);

    this.baseNavigationViewMembersInjector =
        BaseNavigationView_MembersInjector.create(navigationPresenterProvider, analyticsProvider);

    // ArticleHolder gets preferences first and the presenter second, the reverse of most holder
    // injectors. The order must match the create method's parameter list.
    this.articleHolderMembersInjector =
        ArticleHolder_MembersInjector.create(appPreferencesProvider, navigationPresenterProvider);

    this.showsHolderMembersInjector =
        ShowsHolder_MembersInjector.create(
            navigationPresenterProvider, torsaRexServiceProvider, appPreferencesProvider);

    this.cellHeightLookupMembersInjector =
        CellHeightLookup_MembersInjector.create(navigationPresenterProvider);

    this.socialCompositionHolderMembersInjector =
        SocialCompositionHolder_MembersInjector.create(navigationPresenterProvider);

    this.showsCarouselHolderMembersInjector =
        ShowsCarouselHolder_MembersInjector.create(navigationPresenterProvider, analyticsProvider);
  }

  /**
   * Each accessor calls get() on the module-backed provider, so repeated calls return whatever the
   * factory returns each time.
   */
  @Override
  public NetworkReceiver networkReceiver() {
    // Calling this during injection or from the activity reaches the same provider the injectors
    // hold, so both see the factory's behaviour for repeated requests.
    return networkReceiverProvider.get();
  }

  @Override
  public BaseNavigationPresenter navigationPresenter() {
    return navigationPresenterProvider.get();
  }

  @Override
  public ModelViewFactory viewFactory() {
    return modelViewFactoryProvider.get();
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

  /**
   * The accessors from here to rxHelper() pass through to TorsaRexAppComponent. They throw
   * NullPointerException if it returns null.
   */
  @Override
  public TorsaRexApp app() {
    // If the app component's app() returns null, the NullPointerException thrown inside the
    // provider reaches the caller of this method.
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
    // The same Gson provider is also handed to the RootActivity injector, so both this accessor
    // and the injected activity reach the app component's gson().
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
   * Every inject overload delegates to the one injector built for that exact type. The overload is
   * picked by the argument's static type, so a subclass instance passed as a listed type gets only
   * that type's members.
   */
  @Override
  public void inject(SeasonsCarouselHolder item) {
    seasonsCarouselHolderMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(SeasonGridHolder item) {
    seasonGridHolderMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(ShowsSliderHolder item) {
    // ShowsSliderHolder has no stored injector. The no-op injector from MembersInjectors sets no
    // fields, so this overload leaves the holder's fields as they were.
    MembersInjectors.<ShowsSliderHolder>noOp().injectMembers(item);
  }

  @Override
  public void inject(SocialGridHolder item) {
    socialGridHolderMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(ExploreCategoryHolder item) {
    exploreCategoryHolderMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(PreferenceSizedTextView item) {
    preferenceSizedTextViewMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(SocialCarouselHolder item) {
    socialCarouselHolderMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(DaggerInjectionWrapper item) {
    daggerInjectionWrapperMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(LikesCategoryHolder item) {
    likesCategoryHolderMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(EpisodeNextHolder item) {
    episodeNextHolderMembersInjector.injectMembers(item);
  }

  /**
   * RootActivity must be injected through this overload after build(). Until then its injected
   * members hold whatever the activity itself set.
   */
  @Override
  public void inject(RootActivity item) {
    rootActivityMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(MagazineHolder item) {
    magazineHolderMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(JumpBackInCarouselHolder item) {
    jumpBackInCarouselHolderMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(SocialNetworkHolder item) {
    socialNetworkHolderMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(ShowRelatedCarouselHolder item) {
    showRelatedCarouselHolderMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(NavigationView item) {
    navigationViewMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(SeasonGridCarouselHolder item) {
    seasonGridCarouselHolderMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(BaseNavigationView item) {
    baseNavigationViewMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(ArticleHolder item) {
    articleHolderMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(LiveChannelHolder item) {
    // As with ShowsSliderHolder, LiveChannelHolder gets a no-op injector, so calling this changes
    // nothing on the holder.
    MembersInjectors.<LiveChannelHolder>noOp().injectMembers(item);
  }

  @Override
  public void inject(ShowsHolder item) {
    showsHolderMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(CellHeightLookup item) {
    cellHeightLookupMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(SeasonGridSmallHolder item) {
    // SeasonGridSmallHolder is the third type that gets a no-op injector, and the last type here
    // for which inject sets nothing.
    MembersInjectors.<SeasonGridSmallHolder>noOp().injectMembers(item);
  }

  @Override
  public void inject(SocialCompositionHolder item) {
    socialCompositionHolderMembersInjector.injectMembers(item);
  }

  @Override
  public void inject(ShowsCarouselHolder item) {
    // showsCarouselHolderMembersInjector, like the other carousel holders, was built with the
    // presenter and analytics providers, so these are the two members it fills.
    showsCarouselHolderMembersInjector.injectMembers(item);
  }

  /**
   * The private constructor means instances come only from builder(). One Builder may call build()
   * more than once, and each call makes a separate component with its own providers that share the
   * builder's module and app component.
   */
  public static final class Builder {
    /**
     * Stays null until set or until build() fills it. After the first build() it holds that
     * default module, so a second build() reuses the same module instance.
     */
    private RootActivity.RootActivityModule rootActivityModule;

    /**
     * Required. No default exists, and build() refuses to proceed while this is null.
     */
    private TorsaRexAppComponent torsaRexAppComponent;

    private Builder() {
    }

    /**
     * Example: builder().torsaRexAppComponent(appComp).build() creates a default module, passes
     * the null check and returns a component whose forwarding providers all call appComp.
     */
    public RootActivityComponent build() {
      // The default module is created before the app component check, so a build() that throws
      // still leaves this builder holding a module.
      if (rootActivityModule == null) {
        this.rootActivityModule = new RootActivity.RootActivityModule();
      }
      if (torsaRexAppComponent == null) {
        // The message is the app component's canonical class name followed by " must be set", so
        // the failure names the missing dependency.
        throw new IllegalStateException(TorsaRexAppComponent.class.getCanonicalName() + " must be set");
      }
      // The return type is the RootActivityComponent interface, so callers see only its accessors
      // and inject methods, not this class.
      return new DaggerRootActivityComponent(this);
    }

    public Builder rootActivityModule(RootActivity.RootActivityModule rootActivityModule) {
      // Passing null throws at once instead of being stored, so null cannot be used to clear a
      // module set earlier and put build() back on its default.
      this.rootActivityModule = Preconditions.checkNotNull(rootActivityModule);
      return this;
    }

    public Builder torsaRexAppComponent(TorsaRexAppComponent torsaRexAppComponent) {
      // Same rule as the module setter: null is rejected here. A second call replaces the stored
      // component, and only components built afterwards use the new one.
      this.torsaRexAppComponent = Preconditions.checkNotNull(torsaRexAppComponent);
      return this;
    }
  }
}
