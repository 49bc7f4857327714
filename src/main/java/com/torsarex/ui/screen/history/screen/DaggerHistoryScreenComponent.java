/*
 * Builds the object graph for the history screen on top of a RootComponent. Nearly every binding
 * is a small adapter provider that calls the matching root method on each get() and turns a null
 * result into a NullPointerException, and the accessor methods only read those adapters. Its one
 * object of its own is a HistoryPresenter made by HistoryScreen.Module from six root bindings and
 * held by DoubleCheck, so one component yields one presenter. inject(History) hands the target
 * that presenter and the navigation presenter. Both module and rootComponent must be set on the
 * Builder before build(), which runs initialize once.
 */
package com.torsarex.ui.screen.history.screen;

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
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.ui.screen.history.History;
import com.torsarex.ui.screen.history.HistoryPresenter;
import com.torsarex.ui.screen.history.History_MembersInjector;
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

public final class DaggerHistoryScreenComponent implements HistoryScreenComponent {
  /**
   * Set once in initialize and used only by inject; it draws from the memoized presenter provider
   * and the navigation presenter adapter.
   */
  private MembersInjector<History> historyMembersInjector;

  /**
   * Every provider field except providesPresenterProvider is filled in initialize with an adapter
   * that asks the root component on each get(). These fields hold no objects of their own, so what
   * they return depends entirely on the root component.
   */
  private Provider<Garlavo> garlavoProvider;

  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<TorsaRexApp> appProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<Context> appContextProvider;

  private Provider<ModelViewFactory> viewFactoryProvider;

  /**
   * The only memoizing binding here. The DoubleCheck wrapper keeps the first presenter it builds,
   * so every History injected through this component gets the same instance.
   */
  private Provider<HistoryPresenter> providesPresenterProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<UrlHelper> urlHelperProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<TorsaRexAnalytics> analyticsProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Private, so Builder.build() is the only way in, and both inputs have been checked before
   * initialize reads them.
   */
  private DaggerHistoryScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The adapters are created before the presenter factory and the members injector because those
   * two receive the provider objects themselves, not their values. A provider field that was still
   * null at that moment would be captured as null and would only fail when the presenter is first
   * requested.
   */
  private void initialize(final Builder builder) {
    this.networkReceiverProvider = new NetworkReceiverProvider(builder.rootComponent);

    this.navigationPresenterProvider = new NavigationPresenterProvider(builder.rootComponent);

    this.viewFactoryProvider = new ViewFactoryProvider(builder.rootComponent);

    this.toasterProvider = new ToasterProvider(builder.rootComponent);

    this.networkManagerProvider = new NetworkManagerProvider(builder.rootComponent);

    this.appProvider = new AppProvider(builder.rootComponent);

    this.refWatcherProvider = new RefWatcherProvider(builder.rootComponent);

    this.garlavoProvider = new GarlavoProvider(builder.rootComponent);

    this.analyticsProvider = new AnalyticsProvider(builder.rootComponent);

    this.moshiProvider = new MoshiProvider(builder.rootComponent);

    this.appPreferencesProvider = new AppPreferencesProvider(builder.rootComponent);

    this.torsaRexServiceProvider = new TorsaRexServiceProvider(builder.rootComponent);

    this.videoRepositoryProvider = new VideoRepositoryProvider(builder.rootComponent);

    this.userRepositoryProvider = new UserRepositoryProvider(builder.rootComponent);

    this.appContextProvider = new AppContextProvider(builder.rootComponent);

    this.schedulersProvider = new SchedulersProviderProvider(builder.rootComponent);

    this.authenticationHelperProvider = new AuthenticationHelperProvider(builder.rootComponent);

    this.entitlementsHelperProvider = new EntitlementsHelperProvider(builder.rootComponent);

    this.notificationsHelperProvider = new NotificationsHelperProvider(builder.rootComponent);

    this.rxHelperProvider = new RxHelperProvider(builder.rootComponent);

    this.subscriptionHelperProvider = new SubscriptionHelperProvider(builder.rootComponent);

    this.feedResponseMapperProvider = new FeedResponseMapperProvider(builder.rootComponent);

    this.commonCardMapperProvider = new CommonCardMapperProvider(builder.rootComponent);

    this.fullCardMapperProvider = new FullCardMapperProvider(builder.rootComponent);

    this.urlHelperProvider = new UrlHelperProvider(builder.rootComponent);

    // The six providers are passed in the same order as providesPresenter's parameters in
    // HistoryScreen.Module: view factory, user repository, navigation presenter, analytics,
    // preferences, feed mapper. The first get() runs the module method and builds the presenter,
    // and later calls on this component return that same object. A second component built through
    // another build() call gets its own presenter.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            HistoryScreen_Module_ProvidesPresenterFactory.create(
                builder.module,
                viewFactoryProvider,
                userRepositoryProvider,
                navigationPresenterProvider,
                analyticsProvider,
                appPreferencesProvider,
                feedResponseMapperProvider));

    // The navigation presenter adapter is passed here separately as well as into the presenter, so
    // History receives it on its own.
    this.historyMembersInjector =
        History_MembersInjector.create(providesPresenterProvider, navigationPresenterProvider);
  }

  /**
   * Each accessor from here down to fullCardMapper() calls get() on its adapter. It returns
   * whatever the root component returns at that moment, or throws NullPointerException if the root
   * gives null, and none of them touches the presenter.
   */
  @Override
  public Moshi moshi() {
    return moshiProvider.get();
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
  public TorsaRexService torsaRexService() {
    return torsaRexServiceProvider.get();
  }

  @Override
  public TorsaRexApp app() {
    return appProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return refWatcherProvider.get();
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
  public NavigationPresenter navigationPresenter() {
    return navigationPresenterProvider.get();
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
  public EntitlementsHelper entitlementsHelper() {
    return entitlementsHelperProvider.get();
  }

  @Override
  public SubscriptionHelper subscriptionHelper() {
    return subscriptionHelperProvider.get();
  }

  @Override
  public UrlHelper urlHelper() {
    return urlHelperProvider.get();
  }

  @Override
  public Toaster toaster() {
    return toasterProvider.get();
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
  public Context appContext() {
    return appContextProvider.get();
  }

  @Override
  public ModelViewFactory viewFactory() {
    return viewFactoryProvider.get();
  }

  @Override
  public TorsaRexAnalytics analytics() {
    return analyticsProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  @Override
  public NetworkManager networkManager() {
    return networkManagerProvider.get();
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
  public void inject(History history) {
    historyMembersInjector.injectMembers(history);
  }

  /**
   * Holds the two inputs until build(). Both setters reject null immediately through
   * Preconditions.checkNotNull, and build() rejects a value that was never set, so no component
   * can exist without its module and root.
   */
  public static final class Builder {
    private HistoryScreen.Module module;

    private RootComponent rootComponent;

    private Builder() {}

    /**
     * The module is checked before the root. With neither set, or with only rootComponent(root)
     * set, build() throws IllegalStateException with the message
     * "com.torsarex.ui.screen.history.screen.HistoryScreen.Module must be set".
     */
    public HistoryScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(HistoryScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      // The builder is read only inside initialize, so calling build() again later, even after
      // changing a setter, yields a separate component with its own presenter.
      return new DaggerHistoryScreenComponent(this);
    }

    public Builder module(HistoryScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootComponent(RootComponent rootComponent) {
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }

  /**
   * Adapts rootComponent.analytics() to Provider without caching. A null from the root is raised
   * here as NullPointerException instead of reaching the presenter, which takes this value as its
   * fourth argument.
   */
  private static class AnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootComponent;

    AnalyticsProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      TorsaRexAnalytics provided = rootComponent.analytics();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to rootComponent.appContext() under the same null rule; in this component only the
   * appContext() accessor reads it.
   */
  private static class AppContextProvider implements Provider<Context> {
    private final RootComponent rootComponent;

    AppContextProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Context get() {
      Context provided = rootComponent.appContext();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to appPreferences(). It is also the presenter's fifth argument, so a null here makes
   * the first presenter creation fail.
   */
  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final RootComponent rootComponent;

    AppPreferencesProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AppPreferences get() {
      AppPreferences provided = rootComponent.appPreferences();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to rootComponent.app(); only the app() accessor reads it.
   */
  private static class AppProvider implements Provider<TorsaRexApp> {
    private final RootComponent rootComponent;

    AppProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexApp get() {
      TorsaRexApp provided = rootComponent.app();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to authenticationHelper(); only its accessor uses it, not the presenter.
   */
  private static class AuthenticationHelperProvider implements Provider<AuthenticationHelper> {
    private final RootComponent rootComponent;

    AuthenticationHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AuthenticationHelper get() {
      AuthenticationHelper provided = rootComponent.authenticationHelper();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to commonCardMapper(); only its accessor uses it.
   */
  private static class CommonCardMapperProvider implements Provider<CommonCardMapper> {
    private final RootComponent rootComponent;

    CommonCardMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public CommonCardMapper get() {
      CommonCardMapper provided = rootComponent.commonCardMapper();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to entitlementsHelper(); only its accessor uses it.
   */
  private static class EntitlementsHelperProvider implements Provider<EntitlementsHelper> {
    private final RootComponent rootComponent;

    EntitlementsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public EntitlementsHelper get() {
      EntitlementsHelper provided = rootComponent.entitlementsHelper();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to feedResponseMapper(). It is the presenter's last argument as well as an accessor,
   * so a null from the root stops presenter creation.
   */
  private static class FeedResponseMapperProvider implements Provider<FeedResponseMapper> {
    private final RootComponent rootComponent;

    FeedResponseMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FeedResponseMapper get() {
      FeedResponseMapper provided = rootComponent.feedResponseMapper();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to fullCardMapper(); only its accessor uses it.
   */
  private static class FullCardMapperProvider implements Provider<FullCardMapper> {
    private final RootComponent rootComponent;

    FullCardMapperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public FullCardMapper get() {
      FullCardMapper provided = rootComponent.fullCardMapper();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to rootComponent.moshi(); only the moshi() accessor reads it.
   */
  private static class MoshiProvider implements Provider<Moshi> {
    private final RootComponent rootComponent;

    MoshiProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Moshi get() {
      Moshi provided = rootComponent.moshi();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to torsaRexService(); only its accessor uses it.
   */
  private static class TorsaRexServiceProvider implements Provider<TorsaRexService> {
    private final RootComponent rootComponent;

    TorsaRexServiceProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexService get() {
      TorsaRexService provided = rootComponent.torsaRexService();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to navigationPresenter(). It is read in three places: the accessor, the presenter's
   * third argument and the members injector, and each get() asks the root again.
   */
  private static class NavigationPresenterProvider implements Provider<NavigationPresenter> {
    private final RootComponent rootComponent;

    NavigationPresenterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NavigationPresenter get() {
      NavigationPresenter provided = rootComponent.navigationPresenter();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to networkManager(); only its accessor uses it.
   */
  private static class NetworkManagerProvider implements Provider<NetworkManager> {
    private final RootComponent rootComponent;

    NetworkManagerProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkManager get() {
      NetworkManager provided = rootComponent.networkManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to networkReceiver(); only its accessor uses it.
   */
  private static class NetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootComponent;

    NetworkReceiverProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkReceiver get() {
      NetworkReceiver provided = rootComponent.networkReceiver();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to rootComponent.garlavo() under the same null rule; only the garlavo() accessor
   * reads it.
   */
  private static class GarlavoProvider implements Provider<Garlavo> {
    private final RootComponent rootComponent;

    GarlavoProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Garlavo get() {
      Garlavo provided = rootComponent.garlavo();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to notificationsHelper(); only its accessor uses it.
   */
  private static class NotificationsHelperProvider implements Provider<NotificationsHelper> {
    private final RootComponent rootComponent;

    NotificationsHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NotificationsHelper get() {
      NotificationsHelper provided = rootComponent.notificationsHelper();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to refWatcher(); only its accessor uses it.
   */
  private static class RefWatcherProvider implements Provider<RefWatcher> {
    private final RootComponent rootComponent;

    RefWatcherProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RefWatcher get() {
      RefWatcher provided = rootComponent.refWatcher();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to rxHelper(); only its accessor uses it.
   */
  private static class RxHelperProvider implements Provider<RxHelper> {
    private final RootComponent rootComponent;

    RxHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RxHelper get() {
      RxHelper provided = rootComponent.rxHelper();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * The root method here is schedulers(), and the field holding this adapter is named
   * schedulersProvider, so the names do not line up one to one.
   */
  private static class SchedulersProviderProvider implements Provider<SchedulersProvider> {
    private final RootComponent rootComponent;

    SchedulersProviderProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SchedulersProvider get() {
      SchedulersProvider provided = rootComponent.schedulers();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to subscriptionHelper(); only its accessor uses it.
   */
  private static class SubscriptionHelperProvider implements Provider<SubscriptionHelper> {
    private final RootComponent rootComponent;

    SubscriptionHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public SubscriptionHelper get() {
      SubscriptionHelper provided = rootComponent.subscriptionHelper();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to toaster(); only its accessor uses it.
   */
  private static class ToasterProvider implements Provider<Toaster> {
    private final RootComponent rootComponent;

    ToasterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Toaster get() {
      Toaster provided = rootComponent.toaster();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to urlHelper(); only its accessor uses it.
   */
  private static class UrlHelperProvider implements Provider<UrlHelper> {
    private final RootComponent rootComponent;

    UrlHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UrlHelper get() {
      UrlHelper provided = rootComponent.urlHelper();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to userRepository(); this is the presenter's second argument.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final RootComponent rootComponent;

    UserRepositoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UserRepository get() {
      UserRepository provided = rootComponent.userRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to videoRepository(); only its accessor uses it.
   */
  private static class VideoRepositoryProvider implements Provider<VideoRepository> {
    private final RootComponent rootComponent;

    VideoRepositoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public VideoRepository get() {
      VideoRepository provided = rootComponent.videoRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Forwards to viewFactory(); this is the presenter's first argument.
   */
  private static class ViewFactoryProvider implements Provider<ModelViewFactory> {
    private final RootComponent rootComponent;

    ViewFactoryProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public ModelViewFactory get() {
      ModelViewFactory provided = rootComponent.viewFactory();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
