/*
 * Builds the Likes screen's dependency graph from a parent RootComponent and a LikesScreen.Module.
 * Builder.build checks that both inputs are present, and the constructor runs initialize, which
 * wraps each parent accessor in a small Provider that calls the parent on every get() and rejects
 * null. Five of those providers feed the module's presenter factory, which DoubleCheck wraps so
 * that the first request builds one presenter and later requests reuse it. inject passes a Likes
 * to a members injector that holds only that presenter provider, while the interface accessors
 * just delegate to the matching wrapper.
 */
package com.torsarex.ui.screen.likes.screen;

import android.content.Context;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.app.TorsaRexApp;
import com.torsarex.app.NetworkReceiver;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.likes.Likes;
import com.torsarex.ui.screen.likes.LikesPresenter;
import com.torsarex.ui.screen.likes.Likes_MembersInjector;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RxHelper;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.Toaster;
import com.torsarex.util.garlavo.Garlavo;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.api.CommonCardMapper;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.api.FullCardMapper;
import com.torsarex.util.UrlHelper;
import com.squareup.moshi.Moshi;
import com.squareup.leakcanary.RefWatcher;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Likes screen component layered over a RootComponent. Every binding except LikesPresenter
 * is forwarded to that parent. The presenter is the only object this component creates and keeps.
 */
public final class DaggerLikesScreenComponent implements LikesScreenComponent {
  /**
   * Each provider field is assigned once, in initialize, and not touched after, and every one of
   * them wraps the same parent component.
   */
  private Provider<Context> appContextProvider;

  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<TorsaRexAnalytics> analyticsProvider;

  private Provider<Garlavo> garlavoProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<TorsaRexApp> appProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<ModelViewFactory> viewFactoryProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<UrlHelper> urlHelperProvider;

  private Provider<Moshi> moshiProvider;

  /**
   * One DoubleCheck per component instance: the presenter it holds lives as long as this
   * component, and a second component built from the same parent gets its own presenter.
   */
  private Provider<LikesPresenter> providesPresenterProvider;

  /**
   * Built from providesPresenterProvider alone, so the presenter provider is all this injector can
   * draw on.
   */
  private MembersInjector<Likes> likesMembersInjector;

  /**
   * Private so the only way in is Builder.build, which has already checked both builder fields;
   * initialize relies on that and does no null checks of its own.
   */
  private DaggerLikesScreenComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The returned builder has neither input set; module and rootActivityComponent must both be
   * called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter factory and the members injector capture the provider fields as
   * they stand when created, so every provider they use must be assigned above them.
   */
  private void initialize(final Builder builder) {

    // Creating these wrappers only stores the parent; no parent method runs until a get() call, so
    // building the component does not yet look anything up.
    this.networkReceiverProvider = new RootNetworkReceiverProvider(builder.rootActivityComponent);

    this.navigationPresenterProvider =
        new RootNavigationPresenterProvider(builder.rootActivityComponent);

    this.viewFactoryProvider = new RootViewFactoryProvider(builder.rootActivityComponent);

    this.toasterProvider = new RootToasterProvider(builder.rootActivityComponent);


    this.networkManagerProvider = new RootNetworkManagerProvider(builder.rootActivityComponent);

    this.subscriptionHelperProvider =
        new RootSubscriptionHelperProvider(builder.rootActivityComponent);

    this.appProvider = new RootAppProvider(builder.rootActivityComponent);

    this.refWatcherProvider = new RootRefWatcherProvider(builder.rootActivityComponent);


    this.garlavoProvider = new RootGarlavoProvider(builder.rootActivityComponent);

    this.analyticsProvider = new RootAnalyticsProvider(builder.rootActivityComponent);


    this.appPreferencesProvider = new RootAppPreferencesProvider(builder.rootActivityComponent);

    this.torsaRexServiceProvider = new RootTorsaRexServiceProvider(builder.rootActivityComponent);

    this.appContextProvider = new RootAppContextProvider(builder.rootActivityComponent);

    this.schedulersProvider = new RootSchedulersProvider(builder.rootActivityComponent);

    this.authenticationHelperProvider =
        new RootAuthenticationHelperProvider(builder.rootActivityComponent);

    this.notificationsHelperProvider =
        new RootNotificationsHelperProvider(builder.rootActivityComponent);

    this.rxHelperProvider = new RootRxHelperProvider(builder.rootActivityComponent);
    this.entitlementsHelperProvider = new RootEntitlementsHelperProvider(builder.rootActivityComponent);
    this.userRepositoryProvider = new RootUserRepositoryProvider(builder.rootActivityComponent);
    this.videoRepositoryProvider = new RootVideoRepositoryProvider(builder.rootActivityComponent);
    this.commonCardMapperProvider = new RootCommonCardMapperProvider(builder.rootActivityComponent);
    this.feedResponseMapperProvider = new RootFeedResponseMapperProvider(builder.rootActivityComponent);
    this.fullCardMapperProvider = new RootFullCardMapperProvider(builder.rootActivityComponent);
    this.urlHelperProvider = new RootUrlHelperProvider(builder.rootActivityComponent);
    this.moshiProvider = new RootMoshiProvider(builder.rootActivityComponent);

    // The first get() asks the parent for the five bindings, has the module build a presenter, and
    // caches it, so every later get() returns that same object for this component's life. If that
    // first attempt throws, for example because the parent returned null analytics, nothing is
    // cached and the next get() tries again. The other parent bindings never reach the presenter.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            LikesScreen_Module_ProvidesPresenterFactory.create(
                builder.module,
                viewFactoryProvider,
                torsaRexServiceProvider,
                navigationPresenterProvider,
                appPreferencesProvider,
                analyticsProvider));

    // Created last so it receives the DoubleCheck provider; built before the presenter provider
    // was assigned, it would capture null instead.
    this.likesMembersInjector = Likes_MembersInjector.create(providesPresenterProvider);
  }

  /**
   * The accessors that follow cache nothing here: each call runs the matching provider, which
   * calls the parent method of the same name and rejects a null result, so whether two calls
   * return one object depends on the parent.
   */
  @Override
  public NetworkReceiver networkReceiver() {
    return networkReceiverProvider.get();
  }

  @Override
  public NavigationPresenter navigationPresenter() {
    return navigationPresenterProvider.get();
  }

  /**
   * The presenter got its view factory from a separate get() on this same provider, so this
   * returns the object the presenter holds only if the parent hands out a shared one.
   */
  @Override
  public ModelViewFactory viewFactory() {
    return viewFactoryProvider.get();
  }

  @Override
  public Toaster toaster() {
    return toasterProvider.get();
  }

  @Override
  public NetworkManager networkManager() {
    return networkManagerProvider.get();
  }

  @Override
  public SubscriptionHelper subscriptionHelper() {
    return subscriptionHelperProvider.get();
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
  public Garlavo garlavo() {
    return garlavoProvider.get();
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
  public TorsaRexService torsaRexService() {
    return torsaRexServiceProvider.get();
  }

  @Override
  public Context appContext() {
    // No accessor touches the presenter provider, so calling any of them never causes a presenter
    // to be built.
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

  /**
   * The injector was given only the presenter provider, so any presenter it obtains comes from the
   * one DoubleCheck and is the same object across calls for different Likes.
   */
  @Override
  public void inject(Likes likes) {
    likesMembersInjector.injectMembers(likes);
  }

  /**
   * Collects the two inputs in any order; both are required, and the builder can be reused.
   */
  public static final class Builder {
    private LikesScreen.Module module;

    private RootComponent rootActivityComponent;

    private Builder() {}

    /**
     * Checks module first, then the parent, and throws IllegalStateException naming the first one
     * missing; for example builder().rootActivityComponent(root).build() fails with a message
     * starting com.torsarex.ui.screen.likes.screen.LikesScreen.Module. Each successful call makes
     * a separate component with its own presenter.
     */
    public LikesScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(LikesScreen.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLikesScreenComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException rather than at build; a second call
     * replaces the earlier module.
     */
    public Builder module(LikesScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null rule as module; the component passed here is the one every wrapper will call, for
     * this and any later build from this builder.
     */
    public Builder rootActivityComponent(RootComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }

  /**
   * Stores the parent and asks it for the binding on every get(), so a null from the parent
   * becomes a NullPointerException with the message below instead of reaching the caller. This one
   * backs appContext() only.
   */
  private static class RootAppContextProvider implements Provider<Context> {
    private final RootComponent rootActivityComponent;

    RootAppContextProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.appContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Besides torsaRexService(), this feeds the presenter factory as its second provider, so a null
   * from the parent surfaces when the presenter is first built.
   */
  private static class RootTorsaRexServiceProvider implements Provider<TorsaRexService> {
    private final RootComponent rootActivityComponent;

    RootTorsaRexServiceProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexService get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.torsaRexService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fourth provider passed to the presenter factory, as well as the source for appPreferences().
   */
  private static class RootAppPreferencesProvider implements Provider<AppPreferences> {
    private final RootComponent rootActivityComponent;

    RootAppPreferencesProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.appPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fifth and last presenter provider; it also backs analytics().
   */
  private static class RootAnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootActivityComponent;

    RootAnalyticsProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.analytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs only garlavo().
   */
  private static class RootGarlavoProvider implements Provider<Garlavo> {
    private final RootComponent rootActivityComponent;

    RootGarlavoProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Garlavo get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.garlavo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This and the wrappers below, apart from the view factory and navigation presenter ones, each
   * back a single accessor and nothing else in this component.
   */
  private static class RootRefWatcherProvider implements Provider<RefWatcher> {
    private final RootComponent rootActivityComponent;

    RootRefWatcherProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public RefWatcher get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.refWatcher(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootAppProvider implements Provider<TorsaRexApp> {
    private final RootComponent rootActivityComponent;

    RootAppProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public TorsaRexApp get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootSubscriptionHelperProvider implements Provider<SubscriptionHelper> {
    private final RootComponent rootActivityComponent;

    RootSubscriptionHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public SubscriptionHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.subscriptionHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootNetworkManagerProvider implements Provider<NetworkManager> {
    private final RootComponent rootActivityComponent;

    RootNetworkManagerProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NetworkManager get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.networkManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootToasterProvider implements Provider<Toaster> {
    private final RootComponent rootActivityComponent;

    RootToasterProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Toaster get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.toaster(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * First provider passed to the presenter factory, as well as the source for viewFactory().
   */
  private static class RootViewFactoryProvider implements Provider<ModelViewFactory> {
    private final RootComponent rootActivityComponent;

    RootViewFactoryProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public ModelViewFactory get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.viewFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Third presenter provider; it also backs navigationPresenter().
   */
  private static class RootNavigationPresenterProvider implements Provider<NavigationPresenter> {
    private final RootComponent rootActivityComponent;

    RootNavigationPresenterProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NavigationPresenter get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.navigationPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs networkReceiver() only; a null from the parent fails just that call.
   */
  private static class RootNetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootActivityComponent;

    RootNetworkReceiverProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NetworkReceiver get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.networkReceiver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootSchedulersProvider implements Provider<SchedulersProvider> {
    private final RootComponent rootActivityComponent;

    RootSchedulersProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.schedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootAuthenticationHelperProvider
      implements Provider<AuthenticationHelper> {
    private final RootComponent rootActivityComponent;

    RootAuthenticationHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public AuthenticationHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.authenticationHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootNotificationsHelperProvider
      implements Provider<NotificationsHelper> {
    private final RootComponent rootActivityComponent;

    RootNotificationsHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public NotificationsHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.notificationsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootRxHelperProvider implements Provider<RxHelper> {
    private final RootComponent rootActivityComponent;

    RootRxHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public RxHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.rxHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }


  /**
   * From here down, each wrapper serves one accessor and has no part in the presenter, so a
   * failure in any of them leaves injection unaffected.
   */
  private static class RootEntitlementsHelperProvider implements Provider<EntitlementsHelper> {
    private final RootComponent rootActivityComponent;

    RootEntitlementsHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public EntitlementsHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.entitlementsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootUserRepositoryProvider implements Provider<UserRepository> {
    private final RootComponent rootActivityComponent;

    RootUserRepositoryProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootVideoRepositoryProvider implements Provider<VideoRepository> {
    private final RootComponent rootActivityComponent;

    RootVideoRepositoryProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public VideoRepository get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.videoRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootCommonCardMapperProvider implements Provider<CommonCardMapper> {
    private final RootComponent rootActivityComponent;

    RootCommonCardMapperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public CommonCardMapper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.commonCardMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootFeedResponseMapperProvider implements Provider<FeedResponseMapper> {
    private final RootComponent rootActivityComponent;

    RootFeedResponseMapperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public FeedResponseMapper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.feedResponseMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootFullCardMapperProvider implements Provider<FullCardMapper> {
    private final RootComponent rootActivityComponent;

    RootFullCardMapperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public FullCardMapper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.fullCardMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootUrlHelperProvider implements Provider<UrlHelper> {
    private final RootComponent rootActivityComponent;

    RootUrlHelperProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public UrlHelper get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.urlHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs moshi(); a null Moshi from the parent fails that accessor with a NullPointerException
   * and nothing else.
   */
  private static class RootMoshiProvider implements Provider<Moshi> {
    private final RootComponent rootActivityComponent;

    RootMoshiProvider(RootComponent rootActivityComponent) {
      this.rootActivityComponent = rootActivityComponent;
    }

    @Override
    public Moshi get() {
      return Preconditions.checkNotNull(
          rootActivityComponent.moshi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
