/*
 * Builds the object graph for the settings-topics screen on top of a RootComponent and hands it to
 * a SettingsTopics instance. A caller gets a Builder from builder(), supplies both a
 * SettingsTopicsScreen.Module and a RootComponent, then calls build(). initialize() sets up
 * providers that forward to the root component, builds two repository providers from their
 * factories, and combines these into one memoized presenter provider. inject() then uses the
 * members injector to fill a SettingsTopics with that presenter and the navigation presenter. The
 * accessor methods re-expose the root component's objects, so code holding this component can also
 * reach the shared application-wide objects.
 */
package com.torsarex.ui.screen.yourtopics.screen;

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
import com.torsarex.repo.ApplicationRepository;
import com.torsarex.repo.ApplicationRepository_Factory;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.repo.AuthenticationRepository_Factory;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.ui.screen.yourtopics.SettingsTopics;
import com.torsarex.ui.screen.yourtopics.SettingsTopicsPresenter;
import com.torsarex.ui.screen.yourtopics.SettingsTopics_MembersInjector;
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
 * Every field is assigned exactly once inside initialize(), called from the constructor, so a
 * component returned by build() is fully wired before any accessor or inject() can run.
 */
public final class DaggerSettingsTopicsScreenComponent implements SettingsTopicsScreenComponent {
  /**
   * Most provider fields below forward straight to a RootComponent method on each get() and cache
   * nothing, so whether repeated calls return one instance is decided by the root component.
   */
  private Provider<TorsaRexAnalytics> analyticsProvider;

  private Provider<Context> appContextProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<TorsaRexApp> appProvider;

  /**
   * Unlike the forwarding providers, this one is built from ApplicationRepository_Factory using
   * the service and network manager providers instead of being taken from the root component.
   */
  private Provider<ApplicationRepository> applicationRepositoryProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  /**
   * Built from AuthenticationRepository_Factory with only the service provider; like the
   * application repository, no accessor exposes it and it is reached only through the presenter.
   */
  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<Garlavo> garlavoProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  /**
   * Used only by inject(); it holds the presenter and navigation providers it was created with in
   * initialize().
   */
  private MembersInjector<SettingsTopics> settingsTopicsMembersInjector;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<UrlHelper> urlHelperProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<ModelViewFactory> viewFactoryProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the presenter and every later get() on this
   * component returns that same object; a second component from another build() gets its own.
   */
  private Provider<SettingsTopicsPresenter> providesPresenterProvider;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing module or root
   * component, so initialize() can read both without checks.
   */
  private DaggerSettingsTopicsScreenComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both module() and rootComponent() must be called on it before
   * build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The forwarding providers can be created in any order because none reads another field, but the
   * repository, presenter and injector assignments at the end read fields set earlier and must
   * stay last and in their current order.
   */
  private void initialize(final Builder builder) {

    // Each anonymous provider copies the builder's root component into its own final field when it
    // is created and calls the matching root component method on every get(); a null result throws
    // NullPointerException with the given message instead of reaching the caller.
    this.networkReceiverProvider =
        new Provider<NetworkReceiver>() {
          // Copying the reference now ties the provider to the root component that was set when
          // build() ran, so later changes to the Builder do not affect this component.
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public NetworkReceiver get() {
            // Preconditions.checkNotNull returns its argument unchanged when it is non-null, so a
            // non-null result is passed through as is.
            return Preconditions.checkNotNull(
                rootComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.navigationPresenterProvider =
        new Provider<NavigationPresenter>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public NavigationPresenter get() {
            return Preconditions.checkNotNull(
                rootComponent.navigationPresenter(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewFactoryProvider =
        new Provider<ModelViewFactory>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public ModelViewFactory get() {
            return Preconditions.checkNotNull(
                rootComponent.viewFactory(), "Cannot return null from a non-@Nullable component method");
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
                rootComponent.networkManager(), "Cannot return null from a non-@Nullable component method");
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

    // Forwarded only so the accessor refWatcher() can return it; no provider built in initialize()
    // receives it.
    this.refWatcherProvider =
        new Provider<RefWatcher>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public RefWatcher get() {
            return Preconditions.checkNotNull(
                rootComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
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
                rootComponent.analytics(), "Cannot return null from a non-@Nullable component method");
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
                rootComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This provider is read by the two repository factories below, which is why their assignments
    // come after it.
    this.torsaRexServiceProvider =
        new Provider<TorsaRexService>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public TorsaRexService get() {
            return Preconditions.checkNotNull(
                rootComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.videoRepositoryProvider =
        new Provider<VideoRepository>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public VideoRepository get() {
            return Preconditions.checkNotNull(
                rootComponent.videoRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Provider<UserRepository>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                rootComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Returns whatever Context the root component's appContext() gives; nothing here wraps or
    // replaces it.
    this.appContextProvider =
        new Provider<Context>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                rootComponent.appContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.schedulersProvider =
        new Provider<SchedulersProvider>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public SchedulersProvider get() {
            return Preconditions.checkNotNull(
                rootComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.authenticationHelperProvider =
        new Provider<AuthenticationHelper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public AuthenticationHelper get() {
            return Preconditions.checkNotNull(
                rootComponent.authenticationHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.entitlementsHelperProvider =
        new Provider<EntitlementsHelper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public EntitlementsHelper get() {
            return Preconditions.checkNotNull(
                rootComponent.entitlementsHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.notificationsHelperProvider =
        new Provider<NotificationsHelper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public NotificationsHelper get() {
            return Preconditions.checkNotNull(
                rootComponent.notificationsHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxHelperProvider =
        new Provider<RxHelper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public RxHelper get() {
            return Preconditions.checkNotNull(
                rootComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.subscriptionHelperProvider =
        new Provider<SubscriptionHelper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public SubscriptionHelper get() {
            return Preconditions.checkNotNull(
                rootComponent.subscriptionHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.feedResponseMapperProvider =
        new Provider<FeedResponseMapper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public FeedResponseMapper get() {
            return Preconditions.checkNotNull(
                rootComponent.feedResponseMapper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.commonCardMapperProvider =
        new Provider<CommonCardMapper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public CommonCardMapper get() {
            return Preconditions.checkNotNull(
                rootComponent.commonCardMapper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fullCardMapperProvider =
        new Provider<FullCardMapper>() {
          private final RootComponent rootComponent = builder.rootComponent;

          @Override
          public FullCardMapper get() {
            return Preconditions.checkNotNull(
                rootComponent.fullCardMapper(), "Cannot return null from a non-@Nullable component method");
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

    // These two repository providers must come after torsaRexServiceProvider and
    // networkManagerProvider are assigned. They receive those fields as values, so moving them
    // earlier would pass in nulls. They are not wrapped in DoubleCheck here, so any reuse of
    // instances depends on the factories themselves.
    this.applicationRepositoryProvider =
        ApplicationRepository_Factory.create(
            torsaRexServiceProvider, networkManagerProvider);

    // Receives the provider itself, not a service instance, so the service is obtained only when
    // the factory asks its provider for one.
    this.authenticationRepositoryProvider =
        AuthenticationRepository_Factory.create(torsaRexServiceProvider);

    // The module and six providers go into the module's presenter factory; DoubleCheck around it
    // means the module's presenter method runs at most once per component, on the first request,
    // with whatever those providers return at that moment.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            SettingsTopicsScreen_Module_ProvidesPresenterFactory.create(
                builder.module,
                navigationPresenterProvider,
                applicationRepositoryProvider,
                authenticationRepositoryProvider,
                userRepositoryProvider,
                appPreferencesProvider,
                analyticsProvider));

    // Because the injector gets the memoized presenter provider, any SettingsTopics injected from
    // this component that obtains its presenter through it shares one presenter instance.
    this.settingsTopicsMembersInjector =
        SettingsTopics_MembersInjector.create(
            providesPresenterProvider, navigationPresenterProvider);
  }

  /**
   * Each accessor calls get() on its provider, so it goes to the root component, including the
   * null check, every time it is called.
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
   * Fills the given SettingsTopics through the members injector; the presenter is created on the
   * first get() of providesPresenterProvider, whether that comes from this injection or an earlier
   * one.
   */
  @Override
  public void inject(SettingsTopics object) {
    settingsTopicsMembersInjector.injectMembers(object);
  }

  @Override
  public Moshi moshi() {
    return moshiProvider.get();
  }

  @Override
  public TorsaRexService torsaRexService() {
    // Returns the root component's service directly; the repositories built here receive the
    // provider for this same service, not a different instance.
    return torsaRexServiceProvider.get();
  }

  @Override
  public NavigationPresenter navigationPresenter() {
    return navigationPresenterProvider.get();
  }

  @Override
  public NetworkManager networkManager() {
    // Forwards to the same provider the application repository factory received, so both see
    // whatever the root component returns.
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

  /**
   * The field is named schedulersProvider while the root method is schedulers(); both refer to the
   * same SchedulersProvider object.
   */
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
    // The user repository comes from the root component and is also one of the presenter's inputs,
    // so the presenter and callers of this method get whatever the root component returns.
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
   * Collects the two inputs a component needs; the setters reject null at once and build() rejects
   * any input that was never set.
   */
  public static final class Builder {
    /**
     * Passed unchanged to the presenter factory in initialize(); the component keeps no reference
     * to it in its own fields.
     */
    private SettingsTopicsScreen.Module module;

    /**
     * Source of every forwarded object; each forwarding provider copies this reference when
     * initialize() runs.
     */
    private RootComponent rootComponent;

    /**
     * Private so the only way to get a Builder is DaggerSettingsTopicsScreenComponent.builder().
     */
    private Builder() {}

    /**
     * Checks the module first, then the root component; for example, a Builder given only a root
     * component throws IllegalStateException naming the Module class and creates nothing.
     */
    public SettingsTopicsScreenComponent build() {
      if (module == null) {
        // The message uses the canonical class name, so for the nested Module it includes the
        // enclosing SettingsTopicsScreen name.
        throw new IllegalStateException(SettingsTopicsScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      // Each call makes a separate component with its own presenter memo, so calling build() twice
      // on one Builder yields two components whose presenters are distinct while both forward to
      // the same root component.
      return new DaggerSettingsTopicsScreenComponent(this);
    }

    public Builder module(SettingsTopicsScreen.Module module) {
      // A null module throws NullPointerException here at the setter, not later in build();
      // calling the setter again replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      // Returning this lets module(), rootComponent() and build() be chained in one expression in
      // any order of the two setters.
      return this;
    }

    public Builder rootComponent(RootComponent rootComponent) {
      // A null root component throws NullPointerException immediately, so build() only ever sees a
      // missing value, never a null that was set on purpose.
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      // Returns the same Builder so the remaining setter and build() can follow in the same chain.
      return this;
    }
  }
}
