/*
 * Dagger component for the read screen that turns a RootComponent and a ReadScreen.Module into the
 * providers needed to inject a Read view. The Builder checks both inputs, and the constructor
 * wires every provider once in initialize. inject then runs Read_MembersInjector, which pulls a
 * presenter and a navigation presenter from those providers. Most dependencies are fetched from
 * the RootComponent on each request. FeedRepository comes from its own factory, and the presenter
 * is created once per component and shared.
 */
package com.torsarex.ui.screen.read.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.FeedRepository_Factory;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.read.Read;
import com.torsarex.ui.screen.read.ReadPresenter;
import com.torsarex.ui.screen.read.Read_MembersInjector;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerReadScreenComponent implements ReadScreenComponent {
  private Provider<ModelViewFactory> viewFactoryProvider;
  private Provider<TorsaRexService> torsaRexServiceProvider;
  private Provider<NetworkManager> networkManagerProvider;
  private Provider<FeedRepository> feedRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<NavigationPresenter> navigationPresenterProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<TorsaRexAnalytics> analyticsProvider;
  private Provider<FeedResponseMapper> feedResponseMapperProvider;
  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and later calls return that
   * same instance. For example, two Read views injected by one component share one ReadPresenter,
   * while a second component built by ReadScreen.createComponent makes its own.
   */
  private Provider<ReadPresenter> providesPresenterProvider;
  private MembersInjector<Read> readMembersInjector;

  private DaggerReadScreenComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.viewFactoryProvider = new RootViewFactoryProvider(builder.rootComponent);
    this.torsaRexServiceProvider = new RootTorsaRexServiceProvider(builder.rootComponent);
    this.networkManagerProvider = new RootNetworkManagerProvider(builder.rootComponent);
    // Not wrapped in DoubleCheck, so each get() goes back to FeedRepository_Factory. Within this
    // component it is read only while the presenter is built, which the DoubleCheck below limits
    // to once.
    this.feedRepositoryProvider = FeedRepository_Factory.create(torsaRexServiceProvider, networkManagerProvider);
    this.userRepositoryProvider = new RootUserRepositoryProvider(builder.rootComponent);
    this.navigationPresenterProvider = new RootNavigationPresenterProvider(builder.rootComponent);
    this.appPreferencesProvider = new RootAppPreferencesProvider(builder.rootComponent);
    this.analyticsProvider = new RootAnalyticsProvider(builder.rootComponent);
    this.feedResponseMapperProvider = new RootFeedResponseMapperProvider(builder.rootComponent);
    this.providesPresenterProvider = DoubleCheck.provider(ReadScreen_Module_ProvidesPresenterFactory.create(builder.module, viewFactoryProvider, feedRepositoryProvider, userRepositoryProvider, navigationPresenterProvider, appPreferencesProvider, analyticsProvider, feedResponseMapperProvider));
    // The presenter provider passed here is the cached one, while the navigation presenter
    // provider is the plain root lookup.
    this.readMembersInjector = Read_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);  
  }

  @Override 
  public void inject(Read object) {  
    readMembersInjector.injectMembers(object);  
  }

  /**
   * Each Root*Provider below holds the RootComponent and calls one of its accessors on every
   * get(), with no caching of its own. A null from the accessor becomes a NullPointerException
   * with the message shown, so these RootComponent methods must not return null.
   */
  private static class RootAnalyticsProvider implements Provider<TorsaRexAnalytics> {
  private final RootComponent rootComponent;

  RootAnalyticsProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public TorsaRexAnalytics get() {  
    return Preconditions.checkNotNull(
        rootComponent.analytics(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootAppPreferencesProvider implements Provider<AppPreferences> {
  private final RootComponent rootComponent;

  RootAppPreferencesProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public AppPreferences get() {  
    return Preconditions.checkNotNull(
        rootComponent.appPreferences(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootFeedResponseMapperProvider implements Provider<FeedResponseMapper> {
  private final RootComponent rootComponent;

  RootFeedResponseMapperProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public FeedResponseMapper get() {  
    return Preconditions.checkNotNull(
        rootComponent.feedResponseMapper(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootTorsaRexServiceProvider implements Provider<TorsaRexService> {
  private final RootComponent rootComponent;

  RootTorsaRexServiceProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public TorsaRexService get() {  
    return Preconditions.checkNotNull(
        rootComponent.torsaRexService(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootNavigationPresenterProvider implements Provider<NavigationPresenter> {
  private final RootComponent rootComponent;

  RootNavigationPresenterProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public NavigationPresenter get() {  
    return Preconditions.checkNotNull(
        rootComponent.navigationPresenter(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootNetworkManagerProvider implements Provider<NetworkManager> {
  private final RootComponent rootComponent;

  RootNetworkManagerProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public NetworkManager get() {  
    return Preconditions.checkNotNull(
        rootComponent.networkManager(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootUserRepositoryProvider implements Provider<UserRepository> {
  private final RootComponent rootComponent;

  RootUserRepositoryProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public UserRepository get() {  
    return Preconditions.checkNotNull(
        rootComponent.userRepository(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootViewFactoryProvider implements Provider<ModelViewFactory> {
  private final RootComponent rootComponent;

  RootViewFactoryProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public ModelViewFactory get() {  
    return Preconditions.checkNotNull(
        rootComponent.viewFactory(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  /**
   * Collects the two required inputs. The setters return this, so they can be chained in any order
   * before build.
   */
  public static final class Builder {
    private ReadScreen.Module module;
    private RootComponent rootComponent;

    private Builder() {  
    }

    /**
     * Both inputs are required, and a missing one throws IllegalStateException before any provider
     * is wired. For a missing module, the message starts with
     * com.torsarex.ui.screen.read.screen.ReadScreen.Module, its canonical name.
     */
    public ReadScreenComponent build() {  
      if (module == null) {
        throw new IllegalStateException(ReadScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReadScreenComponent(this);
    }

    public Builder module(ReadScreen.Module module) {  
      // Null is rejected here, and in rootComponent below, with a NullPointerException. The checks
      // in build therefore only catch a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootComponent(RootComponent rootComponent) {  
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }
}
