/*
 * Implements the app component by routing every accessor to a factory built over a single
 * SingletonModule. The builder collects the module and build checks that it is set. The private
 * constructor then runs initialize, which creates each factory once and finally the members
 * injector from four of them. An accessor returns whatever its factory's get produces, so any
 * caching is left to the factory or the module. inject fills a TorsaRexApp through the members
 * injector.
 */
package com.torsarex.app;

import android.content.Context;

import com.google.gson.Gson;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.util.RxHelper;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.garlavo.Garlavo;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTorsaRexAppComponent implements TorsaRexAppComponent {
  /**
   * Each provider below is assigned once in initialize and only read afterwards, and all of them
   * wrap the same module instance taken from the builder.
   */
  private Provider<TorsaRexApp> providesAppProvider;

  private Provider<RefWatcher> providesRefWatcherProvider;

  private Provider<Picasso> providesPicassoProvider;

  private Provider<Garlavo> providesGarlavoProvider;

  private Provider<TorsaRexAnalytics> providesAnalyticsProvider;

  private Provider<Gson> gsonProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<Context> providesAppContextProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<RxHelper> rxHelperProvider;

  private MembersInjector<TorsaRexApp> torsaRexAppMembersInjector;

  /**
   * Private, so instances come only from Builder.build, after the module check has passed.
   */
  private DaggerTorsaRexAppComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Starts with no module set, so singletonModule must be called before build.
   */
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.providesAppProvider = TorsaRexApp_SingletonModule_ProvidesAppFactory.create(builder.singletonModule);

    this.providesRefWatcherProvider = TorsaRexApp_SingletonModule_ProvidesRefWatcherFactory.create(builder.singletonModule);

    this.providesPicassoProvider = TorsaRexApp_SingletonModule_ProvidesPicassoFactory.create(builder.singletonModule);

    this.providesGarlavoProvider = TorsaRexApp_SingletonModule_ProvidesGarlavoFactory.create(builder.singletonModule);

    this.providesAnalyticsProvider = TorsaRexApp_SingletonModule_ProvidesAnalyticsFactory.create(builder.singletonModule);

    this.gsonProvider = TorsaRexApp_SingletonModule_GsonFactory.create(builder.singletonModule);

    this.appPreferencesProvider = TorsaRexApp_SingletonModule_AppPreferencesFactory.create(builder.singletonModule);

    this.torsaRexServiceProvider = TorsaRexApp_SingletonModule_TorsaRexServiceFactory.create(builder.singletonModule);

    this.providesAppContextProvider = TorsaRexApp_SingletonModule_ProvidesAppContextFactory.create(builder.singletonModule);

    this.schedulersProvider = TorsaRexApp_SingletonModule_SchedulersFactory.create(builder.singletonModule);

    this.authenticationHelperProvider = TorsaRexApp_SingletonModule_AuthenticationHelperFactory.create(builder.singletonModule);

    this.notificationsHelperProvider = TorsaRexApp_SingletonModule_NotificationsHelperFactory.create(builder.singletonModule);

    this.rxHelperProvider = TorsaRexApp_SingletonModule_RxHelperFactory.create(builder.singletonModule);

    // This must stay after the four providers it takes are assigned, because those fields are
    // still null before then and moving this line up would hand null providers to the injector.
    this.torsaRexAppMembersInjector = TorsaRexApp_MembersInjector.create(providesGarlavoProvider, torsaRexServiceProvider, appPreferencesProvider, gsonProvider);

  }

  /**
   * Each accessor asks its provider again on every call, and nothing is stored in the component
   * itself.
   */
  @Override
  public TorsaRexApp app() {  
    return providesAppProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {  
    return providesRefWatcherProvider.get();
  }

  @Override
  public Picasso picasso() {  
    return providesPicassoProvider.get();
  }

  @Override
  public Garlavo garlavo() {  
    return providesGarlavoProvider.get();
  }

  @Override
  public TorsaRexAnalytics analytics() {  
    return providesAnalyticsProvider.get();
  }

  @Override
  public Gson gson() {  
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
    return providesAppContextProvider.get();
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
  public void inject(TorsaRexApp torsaRexApp) {  
    // Fills TorsaRexApp's fields from the garlavo, service, preferences and gson providers.
    torsaRexAppMembersInjector.injectMembers(torsaRexApp);
  }

  /**
   * Holds the one module the component needs, and build refuses to go on without it.
   */
  public static final class Builder {
    private TorsaRexApp.SingletonModule singletonModule;
  
    private Builder() {  
    }

    /**
     * Fails with IllegalStateException naming the module class when singletonModule was never
     * called, before any factory is created.
     */
    public TorsaRexAppComponent build() {  
      if (singletonModule == null) {
        throw new IllegalStateException(TorsaRexApp.SingletonModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTorsaRexAppComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull and returns this builder for
     * chaining. A second call replaces the module set earlier.
     */
    public Builder singletonModule(TorsaRexApp.SingletonModule singletonModule) {  
      this.singletonModule = Preconditions.checkNotNull(singletonModule);
      return this;
    }
  }
}
