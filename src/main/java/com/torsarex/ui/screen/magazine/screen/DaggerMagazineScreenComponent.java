/*
 * Builds the magazine screen's object graph from a RootComponent and a MagazineScreen.Module. The
 * Builder needs both before build(). The constructor then runs initialize, which wraps each
 * RootComponent accessor in a provider, makes a MagazineRepository factory from two of them, and
 * feeds nine providers plus the module into a cached presenter factory. The accessor methods
 * forward to those providers. inject hands a Magazine view the cached presenter provider and the
 * navigation presenter provider through a members injector. All providers are assigned once in
 * initialize and shared by every later call on the same instance.
 */
package com.torsarex.ui.screen.magazine.screen;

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
import com.torsarex.ui.screen.magazine.Magazine;
import com.torsarex.ui.screen.magazine.MagazinePresenter;
import com.torsarex.ui.screen.magazine.Magazine_MembersInjector;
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
 * Works by delegation: initialize only wires providers together, and RootComponent is first called
 * when some provider's get() runs.
 */
public final class DaggerMagazineScreenComponent implements MagazineScreenComponent {
  /**
   * Each provider from here down to urlHelperProvider asks the RootComponent again on every get().
   * Whether the returned object is shared depends on RootComponent, not on this class.
   */
  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private Provider<ModelViewFactory> viewFactoryProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<NetworkManager> networkManagerProvider;

  /**
   * This one and several others, such as refWatcherProvider and garlavoProvider, are read only by
   * the accessor methods below and feed neither the repository nor the presenter.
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

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<UrlHelper> urlHelperProvider;

  /**
   * No accessor exposes this provider. It is passed only to the presenter factory, as the third
   * dependency.
   */
  private Provider<MagazineRepository> magazineRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds one MagazinePresenter and every later get()
   * on this component returns that same instance, even across threads. A second component built
   * from the same Builder gets its own presenter.
   */
  private Provider<MagazinePresenter> providesPresenterProvider;

  /**
   * Assigned last in initialize, because it needs the cached presenter provider; inject is its
   * only user.
   */
  private MembersInjector<Magazine> magazineMembersInjector;

  /**
   * Private, so instances come only from Builder.build(). build() has already checked that module
   * and rootComponent are non-null, and initialize relies on that.
   */
  private DaggerMagazineScreenComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. Both module(...) and rootComponent(...) must be called on it before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order: first the RootComponent-backed providers, then the
   * repository factory that reads two of them, then the presenter, then the members injector.
   * Moving an assignment above one whose field it reads would pass null in place of that provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.networkReceiverProvider =
        new Provider<NetworkReceiver>() {
          // Copies the RootComponent reference when the provider is created. Calling
          // rootComponent(...) on the same Builder after build() therefore leaves this component
          // untouched. Every provider below follows the same pattern.
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public NetworkReceiver get() {
            // Nothing is cached here: the RootComponent is called on each get(). If it returns
            // null, a NullPointerException with this message is thrown, so callers never receive
            // null.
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
                rootComponent.toaster(),
                "Cannot return null from a non-@Nullable component method");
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
                rootComponent.garlavo(),
                "Cannot return null from a non-@Nullable component method");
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
                rootComponent.moshi(),
                "Cannot return null from a non-@Nullable component method");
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

    // Supplies the Context behind appContext(). It is a separate provider from appProvider, which
    // supplies TorsaRexApp from its own RootComponent method.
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
                rootComponent.urlHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs torsaRexServiceProvider and networkManagerProvider already assigned above. Unlike the
    // presenter it is not wrapped in DoubleCheck, so no caching of MagazineRepository happens in
    // this class.
    this.magazineRepositoryProvider =
        MagazineRepository_Factory.create(torsaRexServiceProvider, networkManagerProvider);

    // The nine providers follow the same order as the parameters of
    // MagazineScreen.Module.providesPresenter: subscription helper, view factory, repository,
    // navigation presenter, analytics, Rx helper, feed mapper, preferences, entitlements.
    // builder.module is an inner-class instance tied to the screen that built this component.
    this.providesPresenterProvider = DoubleCheck.provider(MagazineScreen_Module_ProvidesPresenterFactory.create(builder.module, subscriptionHelperProvider, viewFactoryProvider, magazineRepositoryProvider, navigationPresenterProvider, analyticsProvider, rxHelperProvider, feedResponseMapperProvider, appPreferencesProvider, entitlementsHelperProvider));

    // Receives the cached presenter provider, so any presenter it obtains for a view is the single
    // instance above. The navigation presenter provider it also receives queries RootComponent on
    // each get().
    this.magazineMembersInjector =
        Magazine_MembersInjector.create(
            providesPresenterProvider, navigationPresenterProvider);
  }

  /**
   * This accessor and those after it call get() on the matching provider. Each call therefore
   * reaches RootComponent and throws NullPointerException if that returns null.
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
   * Delegates to the members injector. Injecting the same view twice, or two different views,
   * draws from one cached presenter provider, so they share one presenter.
   */
  @Override
  public void inject(Magazine magazine) {
    magazineMembersInjector.injectMembers(magazine);
  }

  @Override
  public Moshi moshi() {
    return moshiProvider.get();
  }

  /**
   * Returns what RootComponent currently gives. This matches the service inside a
   * MagazineRepository only if RootComponent hands back the same object each time.
   */
  @Override
  public TorsaRexService torsaRexService() {
    return torsaRexServiceProvider.get();
  }

  @Override
  public NavigationPresenter navigationPresenter() {
    return navigationPresenterProvider.get();
  }

  /**
   * Same source as the network manager that the repository factory reads, because both go through
   * networkManagerProvider.
   */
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
   * build() leaves the stored fields as they are, so it can run more than once. Each run creates
   * an independent component with its own cached presenter.
   */
  public static final class Builder {
    /**
     * A non-static inner class of MagazineScreen, so it carries the screen instance whose type
     * field providesPresenter reads.
     */
    private MagazineScreen.Module module;

    private RootComponent rootComponent;

    private Builder() {}

    /**
     * module is checked before rootComponent. For example, builder().build() with neither set
     * throws IllegalStateException "com.torsarex.ui.screen.magazine.screen.MagazineScreen.Module
     * must be set".
     */
    public MagazineScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            MagazineScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMagazineScreenComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once, so build() throws IllegalStateException
     * only when this setter was never called. A second call replaces the earlier module.
     */
    public Builder module(MagazineScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null rule as module(...). The last value set before build() is the one the anonymous
     * providers copy.
     */
    public Builder rootComponent(RootComponent rootComponent) {
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }
}
