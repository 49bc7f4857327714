package com.torsarex.ui.screen.all.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.FeedRepository_Factory;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.all.All;
import com.torsarex.ui.screen.all.AllPresenter;
import com.torsarex.ui.screen.all.All_MembersInjector;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.app.TorsaRexApp;
import android.content.Context;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.repo.VideoRepository;
import com.torsarex.api.CommonCardMapper;
import com.torsarex.api.FullCardMapper;
import com.torsarex.util.UrlHelper;
import com.squareup.moshi.Moshi;
import com.torsarex.util.SchedulersProvider;
import com.squareup.leakcanary.RefWatcher;
import com.torsarex.util.garlavo.Garlavo;
import com.torsarex.util.RxHelper;
import com.torsarex.app.NetworkReceiver;
import com.torsarex.util.Toaster;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All screen component. FeedRepository and AllPresenter are built here; every other dependency
 * is pulled from the parent RootComponent.
 */
@SuppressWarnings("all")
public final class DaggerAllScreenComponent implements AllScreenComponent {
  private Provider<ModelViewFactory> viewFactoryProvider;
  private Provider<TorsaRexService> torsaRexServiceProvider;
  private Provider<NetworkManager> networkManagerProvider;
  private Provider<FeedRepository> feedRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<NavigationPresenter> navigationPresenterProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<TorsaRexAnalytics> analyticsProvider;
  private Provider<FeedResponseMapper> feedResponseMapperProvider;
  private Provider<TorsaRexApp> appProvider;
  private Provider<Context> appContextProvider;
  private Provider<AuthenticationHelper> authenticationHelperProvider;
  private Provider<SubscriptionHelper> subscriptionHelperProvider;
  private Provider<NotificationsHelper> notificationsHelperProvider;
  private Provider<EntitlementsHelper> entitlementsHelperProvider;
  private Provider<VideoRepository> videoRepositoryProvider;
  private Provider<CommonCardMapper> commonCardMapperProvider;
  private Provider<FullCardMapper> fullCardMapperProvider;
  private Provider<UrlHelper> urlHelperProvider;
  private Provider<Moshi> moshiProvider;
  private Provider<SchedulersProvider> schedulersProvider;
  private Provider<RefWatcher> refWatcherProvider;
  private Provider<Garlavo> garlavoProvider;
  private Provider<RxHelper> rxHelperProvider;
  private Provider<NetworkReceiver> networkReceiverProvider;
  private Provider<Toaster> toasterProvider;
  private Provider<AllPresenter> providesPresenterProvider;
  private MembersInjector<All> allMembersInjector;

  /**
   * Reached only through Builder.build(), which has already rejected a missing module or root
   * component.
   */
  private DaggerAllScreenComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters: each provider must be set before a later factory receives it,
   * otherwise that factory would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.viewFactoryProvider = new RootViewFactoryProvider(builder.rootComponent);
    this.torsaRexServiceProvider = new RootTorsaRexServiceProvider(builder.rootComponent);
    this.networkManagerProvider = new RootNetworkManagerProvider(builder.rootComponent);
    // FeedRepository is assembled locally from the root's service and network manager. It is not
    // wrapped in DoubleCheck, so each resolution goes back through FeedRepository_Factory.
    this.feedRepositoryProvider = FeedRepository_Factory.create(torsaRexServiceProvider, networkManagerProvider);
    this.userRepositoryProvider = new RootUserRepositoryProvider(builder.rootComponent);
    this.navigationPresenterProvider = new RootNavigationPresenterProvider(builder.rootComponent);
    this.appPreferencesProvider = new RootAppPreferencesProvider(builder.rootComponent);
    this.analyticsProvider = new RootAnalyticsProvider(builder.rootComponent);
    this.feedResponseMapperProvider = new RootFeedResponseMapperProvider(builder.rootComponent);
    this.appProvider = new RootAppProvider(builder.rootComponent);
    this.appContextProvider = new RootAppContextProvider(builder.rootComponent);
    this.authenticationHelperProvider = new RootAuthenticationHelperProvider(builder.rootComponent);
    this.subscriptionHelperProvider = new RootSubscriptionHelperProvider(builder.rootComponent);
    this.notificationsHelperProvider = new RootNotificationsHelperProvider(builder.rootComponent);
    this.entitlementsHelperProvider = new RootEntitlementsHelperProvider(builder.rootComponent);
    this.videoRepositoryProvider = new RootVideoRepositoryProvider(builder.rootComponent);
    this.commonCardMapperProvider = new RootCommonCardMapperProvider(builder.rootComponent);
    this.fullCardMapperProvider = new RootFullCardMapperProvider(builder.rootComponent);
    this.urlHelperProvider = new RootUrlHelperProvider(builder.rootComponent);
    this.moshiProvider = new RootMoshiProvider(builder.rootComponent);
    this.schedulersProvider = new RootSchedulersProvider(builder.rootComponent);
    this.refWatcherProvider = new RootRefWatcherProvider(builder.rootComponent);
    this.garlavoProvider = new RootGarlavoProvider(builder.rootComponent);
    this.rxHelperProvider = new RootRxHelperProvider(builder.rootComponent);
    this.networkReceiverProvider = new RootNetworkReceiverProvider(builder.rootComponent);
    this.toasterProvider = new RootToasterProvider(builder.rootComponent);
    // DoubleCheck keeps the first presenter, so every All injected by this component shares one
    // AllPresenter. The presenter's dependencies are resolved only on that first call.
    this.providesPresenterProvider = DoubleCheck.provider(AllScreen_Module_ProvidesPresenterFactory.create(builder.module, viewFactoryProvider, feedRepositoryProvider, userRepositoryProvider, navigationPresenterProvider, appPreferencesProvider, analyticsProvider, feedResponseMapperProvider));
    // All receives the cached module-provided presenter, not AllPresenter_Factory.
    this.allMembersInjector = All_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);  
  }

  @Override
  public TorsaRexApp app() {
    return appProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  @Override
  public Context appContext() {
    return appContextProvider.get();
  }

  @Override
  public TorsaRexService torsaRexService() {
    return torsaRexServiceProvider.get();
  }

  @Override
  public AuthenticationHelper authenticationHelper() {
    return authenticationHelperProvider.get();
  }

  @Override
  public SubscriptionHelper subscriptionHelper() {
    return subscriptionHelperProvider.get();
  }

  @Override
  public NotificationsHelper notificationsHelper() {
    return notificationsHelperProvider.get();
  }

  @Override
  public EntitlementsHelper entitlementsHelper() {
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
  public SchedulersProvider schedulers() {
    return schedulersProvider.get();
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
  public RxHelper rxHelper() {
    return rxHelperProvider.get();
  }

  @Override
  public ModelViewFactory viewFactory() {
    return viewFactoryProvider.get();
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
  public Toaster toaster() {
    return toasterProvider.get();
  }

  @Override 
  public void inject(All object) {  
    // May be called for several All views; all of them get the same presenter.
    allMembersInjector.injectMembers(object);  
  }

  /**
   * This and the Root*Provider classes below adapt a RootComponent accessor to Provider. Each
   * get() asks the root again and throws NullPointerException if it returns null.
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
   * Both module and rootComponent are required. Setters reject null immediately, and build()
   * throws IllegalStateException if either was never set. Calling a setter twice keeps the last
   * value.
   */
  public static final class Builder {
    private AllScreen.Module module;
    private RootComponent rootComponent;

    private Builder() {  
    }

    public AllScreenComponent build() {  
      if (module == null) {
        throw new IllegalStateException(AllScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllScreenComponent(this);
    }

    public Builder module(AllScreen.Module module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootComponent(RootComponent rootComponent) {  
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }


  private static class RootAppProvider implements Provider<TorsaRexApp> {
  private final RootComponent rootComponent;

  RootAppProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public TorsaRexApp get() {  
    return Preconditions.checkNotNull(
        rootComponent.app(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootAppContextProvider implements Provider<Context> {
  private final RootComponent rootComponent;

  RootAppContextProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public Context get() {  
    return Preconditions.checkNotNull(
        rootComponent.appContext(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootAuthenticationHelperProvider implements Provider<AuthenticationHelper> {
  private final RootComponent rootComponent;

  RootAuthenticationHelperProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public AuthenticationHelper get() {  
    return Preconditions.checkNotNull(
        rootComponent.authenticationHelper(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootSubscriptionHelperProvider implements Provider<SubscriptionHelper> {
  private final RootComponent rootComponent;

  RootSubscriptionHelperProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public SubscriptionHelper get() {  
    return Preconditions.checkNotNull(
        rootComponent.subscriptionHelper(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootNotificationsHelperProvider implements Provider<NotificationsHelper> {
  private final RootComponent rootComponent;

  RootNotificationsHelperProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public NotificationsHelper get() {  
    return Preconditions.checkNotNull(
        rootComponent.notificationsHelper(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootEntitlementsHelperProvider implements Provider<EntitlementsHelper> {
  private final RootComponent rootComponent;

  RootEntitlementsHelperProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public EntitlementsHelper get() {  
    return Preconditions.checkNotNull(
        rootComponent.entitlementsHelper(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootVideoRepositoryProvider implements Provider<VideoRepository> {
  private final RootComponent rootComponent;

  RootVideoRepositoryProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public VideoRepository get() {  
    return Preconditions.checkNotNull(
        rootComponent.videoRepository(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootCommonCardMapperProvider implements Provider<CommonCardMapper> {
  private final RootComponent rootComponent;

  RootCommonCardMapperProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public CommonCardMapper get() {  
    return Preconditions.checkNotNull(
        rootComponent.commonCardMapper(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootFullCardMapperProvider implements Provider<FullCardMapper> {
  private final RootComponent rootComponent;

  RootFullCardMapperProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public FullCardMapper get() {  
    return Preconditions.checkNotNull(
        rootComponent.fullCardMapper(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootUrlHelperProvider implements Provider<UrlHelper> {
  private final RootComponent rootComponent;

  RootUrlHelperProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public UrlHelper get() {  
    return Preconditions.checkNotNull(
        rootComponent.urlHelper(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootMoshiProvider implements Provider<Moshi> {
  private final RootComponent rootComponent;

  RootMoshiProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public Moshi get() {  
    return Preconditions.checkNotNull(
        rootComponent.moshi(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootSchedulersProvider implements Provider<SchedulersProvider> {
  private final RootComponent rootComponent;

  RootSchedulersProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public SchedulersProvider get() {  
    return Preconditions.checkNotNull(
        rootComponent.schedulers(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootRefWatcherProvider implements Provider<RefWatcher> {
  private final RootComponent rootComponent;

  RootRefWatcherProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public RefWatcher get() {  
    return Preconditions.checkNotNull(
        rootComponent.refWatcher(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootGarlavoProvider implements Provider<Garlavo> {
  private final RootComponent rootComponent;

  RootGarlavoProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public Garlavo get() {  
    return Preconditions.checkNotNull(
        rootComponent.garlavo(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootRxHelperProvider implements Provider<RxHelper> {
  private final RootComponent rootComponent;

  RootRxHelperProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public RxHelper get() {  
    return Preconditions.checkNotNull(
        rootComponent.rxHelper(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootNetworkReceiverProvider implements Provider<NetworkReceiver> {
  private final RootComponent rootComponent;

  RootNetworkReceiverProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public NetworkReceiver get() {  
    return Preconditions.checkNotNull(
        rootComponent.networkReceiver(), 
        "Cannot return null from a non-@Nullable component method");
  }
}

  private static class RootToasterProvider implements Provider<Toaster> {
  private final RootComponent rootComponent;

  RootToasterProvider(RootComponent rootComponent) {  
    this.rootComponent = rootComponent;
  }

  @Override 
  public Toaster get() {  
    return Preconditions.checkNotNull(
        rootComponent.toaster(), 
        "Cannot return null from a non-@Nullable component method");
  }
}
}
