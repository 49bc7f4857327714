/*
 * Assembles the objects the show-all screen needs. A Builder takes a ShowAllScreen.Module and a
 * RootComponent, and build() refuses to go on unless both are set. The constructor then runs
 * initialize, which creates one Provider for each root dependency; each provider asks the
 * RootComponent again on every get() and throws if the answer is null. Those providers feed a feed
 * repository factory, then a presenter provider that caches its first result, then a members
 * injector that inject(ShowAll) uses. Every other public method passes a root dependency straight
 * through, so it reaches the RootComponent on each call.
 */
package com.torsarex.ui.screen.showall.screen;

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
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.FeedRepository_Factory;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.ui.screen.showall.ShowAll;
import com.torsarex.ui.screen.showall.ShowAllPresenter;
import com.torsarex.ui.screen.showall.ShowAll_MembersInjector;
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
 * Implements ShowAllScreenComponent by delegating almost everything to the RootComponent given to
 * the Builder; the ShowAllPresenter is the only object this class builds and keeps itself.
 */
public final class DaggerShowAllScreenComponent implements ShowAllScreenComponent {
  /**
   * Assigned last in initialize because it captures the presenter and navigation providers; inject
   * depends on it being non-null.
   */
  private MembersInjector<ShowAll> showAllMembersInjector;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and every later get() on this
   * component returns that same instance, including repeated inject calls.
   */
  private Provider<ShowAllPresenter> providesPresenterProvider;

  /**
   * Read only while initialize builds the presenter provider, which passes it to the presenter
   * factory.
   */
  private Provider<FeedRepository> feedRepositoryProvider;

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

  /**
   * Private so that only Builder.build() can call it, after build() has checked that module and
   * rootComponent are non-null; initialize reads both without checking again.
   */
  private DaggerShowAllScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the root-delegating providers are assigned first, then the feed repository,
   * then the presenter, then the injector. Each later step reads earlier provider fields, so
   * moving a step up would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {

    // The field initializer copies builder.rootComponent when the anonymous provider is created.
    // Calling rootComponent() on the Builder again after build() therefore does not change what
    // this component delegates to.
    this.networkReceiverProvider =
        new Provider<NetworkReceiver>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public NetworkReceiver get() {
            // The null check happens on every get(), not at build time. A root method that returns
            // null only fails here, with a NullPointerException that carries this message.
            return Preconditions.checkNotNull(
                rootComponent.networkReceiver(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.navigationPresenterProvider =
        new Provider<NavigationPresenter>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public NavigationPresenter get() {
            return Preconditions.checkNotNull(
                rootComponent.navigationPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewFactoryProvider =
        new Provider<ModelViewFactory>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public ModelViewFactory get() {
            return Preconditions.checkNotNull(
                rootComponent.viewFactory(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.toasterProvider =
        new Provider<Toaster>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public Toaster get() {
            return Preconditions.checkNotNull(
                rootComponent.toaster(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.networkManagerProvider =
        new Provider<NetworkManager>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public NetworkManager get() {
            return Preconditions.checkNotNull(
                rootComponent.networkManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appProvider =
        new Provider<TorsaRexApp>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public TorsaRexApp get() {
            return Preconditions.checkNotNull(
                rootComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.refWatcherProvider =
        new Provider<RefWatcher>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public RefWatcher get() {
            return Preconditions.checkNotNull(
                rootComponent.refWatcher(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.garlavoProvider =
        new Provider<Garlavo>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public Garlavo get() {
            return Preconditions.checkNotNull(
                rootComponent.garlavo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.analyticsProvider =
        new Provider<TorsaRexAnalytics>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public TorsaRexAnalytics get() {
            return Preconditions.checkNotNull(
                rootComponent.analytics(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.moshiProvider =
        new Provider<Moshi>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public Moshi get() {
            return Preconditions.checkNotNull(
                rootComponent.moshi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appPreferencesProvider =
        new Provider<AppPreferences>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public AppPreferences get() {
            return Preconditions.checkNotNull(
                rootComponent.appPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.torsaRexServiceProvider =
        new Provider<TorsaRexService>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public TorsaRexService get() {
            return Preconditions.checkNotNull(
                rootComponent.torsaRexService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.videoRepositoryProvider =
        new Provider<VideoRepository>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public VideoRepository get() {
            return Preconditions.checkNotNull(
                rootComponent.videoRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Provider<UserRepository>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                rootComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appContextProvider =
        new Provider<Context>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                rootComponent.appContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.schedulersProvider =
        new Provider<SchedulersProvider>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public SchedulersProvider get() {
            return Preconditions.checkNotNull(
                rootComponent.schedulers(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.authenticationHelperProvider =
        new Provider<AuthenticationHelper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public AuthenticationHelper get() {
            return Preconditions.checkNotNull(
                rootComponent.authenticationHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.entitlementsHelperProvider =
        new Provider<EntitlementsHelper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public EntitlementsHelper get() {
            return Preconditions.checkNotNull(
                rootComponent.entitlementsHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.notificationsHelperProvider =
        new Provider<NotificationsHelper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public NotificationsHelper get() {
            return Preconditions.checkNotNull(
                rootComponent.notificationsHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxHelperProvider =
        new Provider<RxHelper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public RxHelper get() {
            return Preconditions.checkNotNull(
                rootComponent.rxHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.subscriptionHelperProvider =
        new Provider<SubscriptionHelper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public SubscriptionHelper get() {
            return Preconditions.checkNotNull(
                rootComponent.subscriptionHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.feedResponseMapperProvider =
        new Provider<FeedResponseMapper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public FeedResponseMapper get() {
            return Preconditions.checkNotNull(
                rootComponent.feedResponseMapper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.commonCardMapperProvider =
        new Provider<CommonCardMapper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public CommonCardMapper get() {
            return Preconditions.checkNotNull(
                rootComponent.commonCardMapper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fullCardMapperProvider =
        new Provider<FullCardMapper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public FullCardMapper get() {
            return Preconditions.checkNotNull(
                rootComponent.fullCardMapper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.urlHelperProvider =
        new Provider<UrlHelper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public UrlHelper get() {
            return Preconditions.checkNotNull(
                rootComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs torsaRexServiceProvider and networkManagerProvider, both assigned above. It is not
    // wrapped in DoubleCheck, so nothing in this component memoizes the repository.
    this.feedRepositoryProvider =
        FeedRepository_Factory.create(torsaRexServiceProvider, networkManagerProvider);

    // builder.module is the ShowAllScreen.Module instance created in
    // ShowAllScreen.createComponent. Its screen-specific values reach the presenter together with
    // the four providers passed here. DoubleCheck makes this thread-safe and runs the factory at
    // most once per component.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            ShowAllScreen_Module_ProvidesPresenterFactory.create(
                builder.module,
                navigationPresenterProvider,
                feedRepositoryProvider,
                analyticsProvider,
                feedResponseMapperProvider));

    // Navigation reaches the view through two paths: the presenter factory and this injector. Both
    // use the same uncached provider, so whether they get one NavigationPresenter instance or two
    // depends on the RootComponent.
    this.showAllMembersInjector =
        ShowAll_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

  /**
   * Hands the view to the members injector built in initialize. The first inject call creates the
   * presenter; any later view injected through this component gets the same cached presenter.
   */
  @Override
  public void inject(ShowAll showAll) {
    showAllMembersInjector.injectMembers(showAll);
  }

  /**
   * All the pass-through accessors below call an uncached provider, so each call queries the
   * RootComponent afresh and throws a NullPointerException if it returns null.
   */
  @Override
  public TorsaRexApp app() {
    return appProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcherProvider.get();
  }

  @Override
  public ModelViewFactory viewFactory() {
    return viewFactoryProvider.get();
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
  public Moshi moshi() {
    return moshiProvider.get();
  }

  @Override
  public NetworkManager networkManager() {
    return networkManagerProvider.get();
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
  public VideoRepository videoRepository() {
    return videoRepositoryProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public Context appContext() {
    return appContextProvider.get();
  }

  @Override
  public Toaster toaster() {
    return toasterProvider.get();
  }

  @Override
  public SchedulersProvider schedulers() {
    return schedulersProvider.get();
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
  public AuthenticationHelper authenticationHelper() {
    return authenticationHelperProvider.get();
  }

  @Override
  public EntitlementsHelper entitlementsHelper() {
    return entitlementsHelperProvider.get();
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
  public SubscriptionHelper subscriptionHelper() {
    return subscriptionHelperProvider.get();
  }

  @Override
  public FeedResponseMapper feedResponseMapper() {
    return feedResponseMapperProvider.get();
  }

  @Override
  public CommonCardMapper commonCardMapper() {
    return commonCardMapperProvider.get();
  }

  @Override
  public FullCardMapper fullCardMapper() {
    return fullCardMapperProvider.get();
  }

  @Override
  public UrlHelper urlHelper() {
    return urlHelperProvider.get();
  }

  /**
   * Collects the two required inputs. Each setter replaces any earlier value and returns the
   * Builder for chaining, and build() may be called only after both are set.
   */
  public static final class Builder {
    private ShowAllScreen.Module module;

    private RootComponent rootComponent;

    private Builder() {}

    public ShowAllScreenComponent build() {
      // For example, builder().rootComponent(root).build() with no module throws an
      // IllegalStateException whose message starts with ShowAllScreen.Module's canonical name, and
      // no component is created.
      if (module == null) {
        throw new IllegalStateException(
            ShowAllScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShowAllScreenComponent(this);
    }

    public Builder module(ShowAllScreen.Module module) {
      // A null argument fails here at once with a NullPointerException, so by the time build()
      // runs, its null check can only catch a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same rule as module(): a null argument throws immediately, and calling it twice keeps the
     * second RootComponent.
     */
    public Builder rootComponent(RootComponent rootComponent) {
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }
}
