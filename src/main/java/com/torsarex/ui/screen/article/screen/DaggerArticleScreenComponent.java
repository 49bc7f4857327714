/*
 * Builds the dependency graph for the article screen from an ArticleScreen.Module and a
 * RootComponent, and exposes it through the ArticleScreenComponent interface. The static builder()
 * returns a Builder that must receive both inputs before build(). The constructor then wires every
 * Provider field once in initialize. Most providers are thin adapters that ask the RootComponent
 * again on each get() call. Only the repositories, link-handling objects and the cached
 * ArticlePresenter are assembled locally. inject(Article) and inject(TextMenu) push those objects
 * into existing instances through MembersInjector objects.
 */
package com.torsarex.ui.screen.article.screen;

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
import com.torsarex.repo.ArticleRepository;
import com.torsarex.repo.ArticleRepository_Factory;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.FeedRepository_Factory;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.ui.screen.article.Article;
import com.torsarex.ui.screen.article.ArticlePresenter;
import com.torsarex.ui.screen.article.Article_MembersInjector;
import com.torsarex.ui.view.article.TextMenu;
import com.torsarex.ui.view.article.TextMenu_MembersInjector;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.ExternalLinkHandler;
import com.torsarex.util.ExternalLinkHandler_Factory;
import com.torsarex.util.RxHelper;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.Toaster;
import com.torsarex.util.UrlHelper;
import com.torsarex.util.WebViewLinkMovementMethod;
import com.torsarex.util.WebViewLinkMovementMethod_Factory;
import com.torsarex.util.garlavo.Garlavo;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances exist only through Builder.build(), so the module and root component are always
 * non-null when initialize runs.
 */
public final class DaggerArticleScreenComponent implements ArticleScreenComponent {
  /**
   * Every Provider field is assigned once in initialize and never reassigned. Nothing here
   * synchronizes reads beyond what DoubleCheck does for the presenter.
   */
  private Provider<TorsaRexService> torsaRexServiceProvider;

  private Provider<AuthenticationHelper> authenticationHelperProvider;

  private Provider<NotificationsHelper> notificationsHelperProvider;

  private Provider<TorsaRexAnalytics> analyticsProvider;

  private Provider<EntitlementsHelper> entitlementsHelperProvider;

  private Provider<RxHelper> rxHelperProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private Provider<Context> appContextProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Assembled locally from the service and network manager providers rather than taken from the
   * RootComponent. It is not cached in this class.
   */
  private Provider<FeedRepository> feedRepositoryProvider;

  private Provider<ArticleRepository> articleRepositoryProvider;

  private Provider<FeedResponseMapper> feedResponseMapperProvider;

  private Provider<CommonCardMapper> commonCardMapperProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<Garlavo> garlavoProvider;

  private Provider<UrlHelper> urlHelperProvider;

  private Provider<ExternalLinkHandler> externalLinkHandlerProvider;

  private Provider<WebViewLinkMovementMethod> webViewLinkMovementMethodProvider;

  /**
   * Wrapped in DoubleCheck, so one ArticlePresenter per component instance is shared by every
   * caller of this provider, including every Article injected here.
   */
  private Provider<ArticlePresenter> providesPresenterProvider;

  /**
   * Supplies an Article with the cached presenter, the navigation presenter and app preferences
   * when inject(Article) is called.
   */
  private MembersInjector<Article> articleMembersInjector;

  private Provider<Moshi> moshiProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  /**
   * Supplies a TextMenu with preferences, service, analytics and user repository, all of which
   * come from the RootComponent.
   */
  private MembersInjector<TextMenu> textMenuMembersInjector;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<SubscriptionHelper> subscriptionHelperProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<FullCardMapper> fullCardMapperProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<TorsaRexApp> appProvider;

  private Provider<NetworkReceiver> networkReceiverProvider;

  private Provider<ModelViewFactory> viewFactoryProvider;

  /**
   * The builder is read only during initialize. It is not stored, so changing it after build() has
   * no effect on this component.
   */
  private DaggerArticleScreenComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder each time. Builders hold no shared state, so several components can be
   * built independently.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Java copies field values at the moment each create(...) call runs, so every
   * provider passed to a factory must already be assigned above that call. Otherwise the factory
   * would receive null.
   */
  private void initialize(final Builder builder) {
    // These adapters capture the RootComponent reference but call it only when get() runs.
    // Creating them here therefore triggers no work in the root graph.
    this.networkReceiverProvider = new RootNetworkReceiverProvider(builder.rootComponent);
    this.navigationPresenterProvider = new RootNavigationPresenterProvider(builder.rootComponent);
    this.viewFactoryProvider = new RootViewFactoryProvider(builder.rootComponent);
    this.toasterProvider = new RootToasterProvider(builder.rootComponent);
    this.networkManagerProvider = new RootNetworkManagerProvider(builder.rootComponent);
    this.appProvider = new RootAppProvider(builder.rootComponent);
    this.refWatcherProvider = new RootRefWatcherProvider(builder.rootComponent);
    this.garlavoProvider = new RootGarlavoProvider(builder.rootComponent);
    this.analyticsProvider = new RootAnalyticsProvider(builder.rootComponent);
    this.moshiProvider = new RootMoshiProvider(builder.rootComponent);
    this.appPreferencesProvider = new RootAppPreferencesProvider(builder.rootComponent);
    this.torsaRexServiceProvider = new RootTorsaRexServiceProvider(builder.rootComponent);
    this.videoRepositoryProvider = new RootVideoRepositoryProvider(builder.rootComponent);
    this.userRepositoryProvider = new RootUserRepositoryProvider(builder.rootComponent);
    this.appContextProvider = new RootAppContextProvider(builder.rootComponent);
    this.schedulersProvider = new RootSchedulersProvider(builder.rootComponent);
    this.authenticationHelperProvider = new RootAuthenticationHelperProvider(builder.rootComponent);
    this.entitlementsHelperProvider = new RootEntitlementsHelperProvider(builder.rootComponent);
    this.notificationsHelperProvider = new RootNotificationsHelperProvider(builder.rootComponent);
    this.rxHelperProvider = new RootRxHelperProvider(builder.rootComponent);
    this.subscriptionHelperProvider = new RootSubscriptionHelperProvider(builder.rootComponent);
    this.feedResponseMapperProvider = new RootFeedResponseMapperProvider(builder.rootComponent);
    this.commonCardMapperProvider = new RootCommonCardMapperProvider(builder.rootComponent);
    this.fullCardMapperProvider = new RootFullCardMapperProvider(builder.rootComponent);
    this.urlHelperProvider = new RootUrlHelperProvider(builder.rootComponent);
    // Depends on torsaRexServiceProvider and networkManagerProvider, which were set a few lines
    // above. Moving this statement above them would hand the factory null providers.
    this.feedRepositoryProvider =
        FeedRepository_Factory.create(torsaRexServiceProvider, networkManagerProvider);
    // Built from the same two root-backed providers as the feed repository. It is not cached here,
    // so caching, if any, depends on the factory.
    this.articleRepositoryProvider =
        ArticleRepository_Factory.create(torsaRexServiceProvider, networkManagerProvider);
    // The external link handler is built only from preferences. It is then reused as an input to
    // the movement method below.
    this.externalLinkHandlerProvider =
        ExternalLinkHandler_Factory.create(appPreferencesProvider);
    // The noOp injector means no members are set on a WebViewLinkMovementMethod after
    // construction. It depends on externalLinkHandlerProvider, so that provider must be assigned
    // first.
    this.webViewLinkMovementMethodProvider =
        WebViewLinkMovementMethod_Factory.create(MembersInjectors.<WebViewLinkMovementMethod>noOp(),
            navigationPresenterProvider, externalLinkHandlerProvider);
    // DoubleCheck computes the presenter on the first get() and returns the same object
    // afterwards. builder.module is passed in here, which is why build() refuses a missing module.
    // All eight dependency providers must already be assigned at this point.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            ArticleScreen_Module_ProvidesPresenterFactory.create(
                builder.module,
                feedRepositoryProvider,
                articleRepositoryProvider,
                navigationPresenterProvider,
                appPreferencesProvider,
                analyticsProvider,
                feedResponseMapperProvider,
                webViewLinkMovementMethodProvider,
                userRepositoryProvider));
    // Uses the cached presenter provider, so injecting two Article instances with this component
    // gives both the same presenter.
    this.articleMembersInjector =
        Article_MembersInjector.create(
            providesPresenterProvider, navigationPresenterProvider, appPreferencesProvider);
    // Takes only root-backed providers, so injecting a TextMenu does not create any locally
    // assembled object.
    this.textMenuMembersInjector =
        TextMenu_MembersInjector.create(
            appPreferencesProvider, torsaRexServiceProvider, analyticsProvider, userRepositoryProvider);
  }

  /**
   * Each accessor below simply delegates to its provider. Those backed by the RootComponent
   * re-query it on every call, so the result is whatever the root returns at that moment.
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
   * Overwrites the injectable members of the given Article each time it is called. The presenter
   * set on repeated calls is still the single cached instance.
   */
  @Override
  public void inject(Article article) {
    articleMembersInjector.injectMembers(article);
  }

  /**
   * Fills the given TextMenu's members from the root-backed providers. Calling it again re-reads
   * them from the RootComponent.
   */
  @Override
  public void inject(TextMenu menu) {
    textMenuMembersInjector.injectMembers(menu);
  }

  /**
   * Comes straight from the RootComponent. This component adds no configuration to the returned
   * Moshi.
   */
  @Override
  public Moshi moshi() {
    return moshiProvider.get();
  }

  @Override
  public TorsaRexService torsaRexService() {
    return torsaRexServiceProvider.get();
  }

  /**
   * The same navigation presenter provider also feeds the Article injector, the movement method
   * and the presenter factory. All of them see what the RootComponent returns.
   */
  @Override
  public NavigationPresenter navigationPresenter() {
    return navigationPresenterProvider.get();
  }

  @Override
  public NetworkManager networkManager() {
    return networkManagerProvider.get();
  }

  /**
   * A null from the RootComponent surfaces here as a NullPointerException raised by the adapter's
   * checkNotNull.
   */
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

  /**
   * Passed through from the root graph unchanged. No other object assembled in this class depends
   * on it.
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

  /**
   * Last of the pass-through accessors. Like the others it makes no local copy of the value, so
   * callers always reach the RootComponent.
   */
  @Override
  public ModelViewFactory viewFactory() {
    return viewFactoryProvider.get();
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately, and calling a setter
   * again replaces the earlier value.
   */
  public static final class Builder {
    private ArticleScreen.Module module;

    private RootComponent rootComponent;

    private Builder() {
    }

    /**
     * Checks presence rather than validity. Both inputs must have been set, because initialize
     * dereferences rootComponent and hands module to the presenter factory.
     */
    public ArticleScreenComponent build() {
      // A Builder whose module(...) was never called fails here with an IllegalStateException
      // naming the module class, before any provider is created.
      if (module == null) {
        throw new IllegalStateException(ArticleScreen.Module.class.getCanonicalName()
            + " must be set");
      }
      // Checked after the module, so a builder missing both inputs reports the module first.
      if (rootComponent == null) {
        throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
      }
      // Each call to build() creates a separate component with its own cached presenter, even when
      // it reuses the same builder.
      return new DaggerArticleScreenComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument. A null can
     * therefore never be stored, and build() sees only set-or-unset.
     */
    public Builder module(ArticleScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The root component is the source of all externally provided objects. It is kept only long
     * enough for initialize to hand it to each adapter.
     */
    public Builder rootComponent(RootComponent rootComponent) {
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }
  }

  /**
   * All the Root*Provider classes below share one pattern: hold the RootComponent, call one of its
   * methods on every get(), and cache nothing. Swapping the root's binding therefore changes what
   * this component returns.
   */
  private static class RootNetworkReceiverProvider implements Provider<NetworkReceiver> {
    private final RootComponent rootComponent;

    RootNetworkReceiverProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NetworkReceiver get() {
      // checkNotNull turns a null from the RootComponent into a NullPointerException carrying this
      // message, so a null never reaches an injected field or an accessor caller.
      return Preconditions.checkNotNull(
          rootComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its result feeds the movement method, presenter and Article injector. A null from the root
   * therefore fails as soon as any of those is built.
   */
  private static class RootNavigationPresenterProvider implements Provider<NavigationPresenter> {
    private final RootComponent rootComponent;

    RootNavigationPresenterProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public NavigationPresenter get() {
      return Preconditions.checkNotNull(
          rootComponent.navigationPresenter(), "Cannot return null from a non-@Nullable component method");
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
          rootComponent.viewFactory(), "Cannot return null from a non-@Nullable component method");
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
          rootComponent.toaster(), "Cannot return null from a non-@Nullable component method");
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
          rootComponent.networkManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the application object exactly as the RootComponent supplies it. Nothing in this class
   * calls it apart from app().
   */
  private static class RootAppProvider implements Provider<TorsaRexApp> {
    private final RootComponent rootComponent;

    RootAppProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexApp get() {
      return Preconditions.checkNotNull(
          rootComponent.app(), "Cannot return null from a non-@Nullable component method");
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
          rootComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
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
          rootComponent.garlavo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RootAnalyticsProvider implements Provider<TorsaRexAnalytics> {
    private final RootComponent rootComponent;

    RootAnalyticsProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public TorsaRexAnalytics get() {
      return Preconditions.checkNotNull(
          rootComponent.analytics(), "Cannot return null from a non-@Nullable component method");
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
          rootComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Preferences are the most widely shared input here. They reach the link handler, the presenter,
   * both member injectors and appPreferences().
   */
  private static class RootAppPreferencesProvider implements Provider<AppPreferences> {
    private final RootComponent rootComponent;

    RootAppPreferencesProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          rootComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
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
          rootComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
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
          rootComponent.videoRepository(), "Cannot return null from a non-@Nullable component method");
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
          rootComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The context is exposed only through appContext(). None of the locally assembled objects in
   * this class receives it.
   */
  private static class RootAppContextProvider implements Provider<Context> {
    private final RootComponent rootComponent;

    RootAppContextProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          rootComponent.appContext(), "Cannot return null from a non-@Nullable component method");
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
          rootComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the other adapters it re-asks the RootComponent on every get(). Whether the same helper
   * comes back each time depends entirely on the root.
   */
  private static class RootAuthenticationHelperProvider
      implements Provider<AuthenticationHelper> {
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

  private static class RootNotificationsHelperProvider
      implements Provider<NotificationsHelper> {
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

  private static class RootRxHelperProvider implements Provider<RxHelper> {
    private final RootComponent rootComponent;

    RootRxHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public RxHelper get() {
      return Preconditions.checkNotNull(
          rootComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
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
          rootComponent.fullCardMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Last adapter. It is used only by urlHelper() and is not passed to any locally built factory.
   */
  private static class RootUrlHelperProvider implements Provider<UrlHelper> {
    private final RootComponent rootComponent;

    RootUrlHelperProvider(RootComponent rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public UrlHelper get() {
      // Follows the same null rule as every adapter above. A null URL helper from the root throws
      // NullPointerException here instead of being returned.
      return Preconditions.checkNotNull(
          rootComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
