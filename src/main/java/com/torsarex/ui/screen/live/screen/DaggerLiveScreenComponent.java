/*
 * Builds the live screen's dependency graph on top of a parent RootComponent. The Builder takes a
 * LiveScreen.Module and the parent, build() checks that both are set, and the constructor runs
 * initialize(). initialize() wraps each parent accessor in a small Provider and feeds four of
 * those wrappers into the presenter factory. Every interface accessor calls get() on its wrapper,
 * so it returns whatever the parent returns at that moment, after a non-null check. inject(Live)
 * hands the presenter to a Live instance through Live_MembersInjector. No parent accessor is
 * called during build(), so a null from the parent only surfaces when an accessor or inject is
 * first used.
 */
package com.torsarex.ui.screen.live.screen;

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
import com.torsarex.ui.screen.live.Live;
import com.torsarex.ui.screen.live.LivePresenter;
import com.torsarex.ui.screen.live.Live_MembersInjector;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RxHelper;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.Toaster;
import com.torsarex.util.garlavo.Garlavo;
import com.squareup.leakcanary.RefWatcher;

import com.torsarex.api.EntitlementsHelper;
import com.torsarex.repo.UserRepository;
import com.torsarex.repo.VideoRepository;
import com.torsarex.api.CommonCardMapper;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.api.FullCardMapper;
import com.torsarex.util.UrlHelper;
import com.squareup.moshi.Moshi;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the live screen. Only the LivePresenter is built and cached at this level; every
 * other binding is fetched from the RootComponent on each call, with no caching here.
 */
public final class DaggerLiveScreenComponent
        implements LiveScreenComponent {
    /**
     * Delegating providers, assigned once in initialize() and never reassigned afterwards; each
     * keeps only the parent reference and holds no dependency instance of its own.
     */
    private Provider<NetworkReceiver> networkReceiverProvider;

    private Provider<NavigationPresenter> navigationPresenterProvider;

    private Provider<ModelViewFactory> viewFactoryProvider;

    private Provider<Toaster> toasterProvider;

    private Provider<NetworkManager> networkManagerProvider;

    private Provider<SubscriptionHelper> subscriptionHelperProvider;

    private Provider<TorsaRexApp> appProvider;

    private Provider<RefWatcher> refWatcherProvider;

    private Provider<Garlavo> garlavoProvider;

    private Provider<TorsaRexAnalytics> analyticsProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<TorsaRexService> torsaRexServiceProvider;

    private Provider<Context> appContextProvider;

    private Provider<SchedulersProvider> schedulersProvider;

    private Provider<AuthenticationHelper> authenticationHelperProvider;

    private Provider<NotificationsHelper> notificationsHelperProvider;

    private Provider<RxHelper> rxHelperProvider;
    /**
     * These eight providers, from entitlements through Moshi, follow the same delegating pattern
     * but are reached only through the accessors below; none of them is passed to the presenter
     * factory.
     */
    private Provider<EntitlementsHelper> entitlementsHelperProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<VideoRepository> videoRepositoryProvider;
    private Provider<CommonCardMapper> commonCardMapperProvider;
    private Provider<FeedResponseMapper> feedResponseMapperProvider;
    private Provider<FullCardMapper> fullCardMapperProvider;
    private Provider<UrlHelper> urlHelperProvider;
    private Provider<Moshi> moshiProvider;

    /**
     * DoubleCheck makes the first get() build the LivePresenter and every later get() on this
     * component return that same object; a new component instance starts with no presenter and
     * builds its own.
     */
    private Provider<LivePresenter> providesPresenterProvider;

    /**
     * Created from providesPresenterProvider, so it can only be assigned after that field is set.
     */
    private MembersInjector<Live> liveMembersInjector;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that both
     * the module and the parent component are non-null.
     */
    private DaggerLiveScreenComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Callers such as LiveScreen.createComponent must set both the module and the parent component
     * on the returned builder before calling build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: the factory call reads the current values of viewFactoryProvider,
     * torsaRexServiceProvider, navigationPresenterProvider and analyticsProvider, so those four
     * must be set first, and liveMembersInjector must come last; moving either later block earlier
     * would hand null providers along.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each wrapper only stores the parent reference; nothing here calls into the parent, so a
        // parent that returns null is not detected until the first get() on that wrapper.
        this.networkReceiverProvider =
                new RootNetworkReceiverProvider(builder.rootActivityComponent);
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
        this.entitlementsHelperProvider = new com_torsarex_di_RootComponent_entitlementsHelper(builder.rootActivityComponent);
        this.userRepositoryProvider = new com_torsarex_di_RootComponent_userRepository(builder.rootActivityComponent);
        this.videoRepositoryProvider = new com_torsarex_di_RootComponent_videoRepository(builder.rootActivityComponent);
        this.commonCardMapperProvider = new com_torsarex_di_RootComponent_commonCardMapper(builder.rootActivityComponent);
        this.feedResponseMapperProvider = new com_torsarex_di_RootComponent_feedResponseMapper(builder.rootActivityComponent);
        this.fullCardMapperProvider = new com_torsarex_di_RootComponent_fullCardMapper(builder.rootActivityComponent);
        this.urlHelperProvider = new com_torsarex_di_RootComponent_urlHelper(builder.rootActivityComponent);
        this.moshiProvider = new com_torsarex_di_RootComponent_moshi(builder.rootActivityComponent);
        // Example: the first get() on this provider calls viewFactory(), torsaRexService(),
        // navigationPresenter() and analytics() on the parent once each, then stores the
        // presenter; a second get() makes none of those four calls and returns the stored object.
        this.providesPresenterProvider =
                DoubleCheck.provider(
                        LiveScreen_Module_ProvidesPresenterFactory.create(
                                builder.module,
                                viewFactoryProvider,
                                torsaRexServiceProvider,
                                navigationPresenterProvider,
                                analyticsProvider));
        // Live instances injected by this component take their presenter from the cached provider
        // above rather than from a fresh factory call, so they share one LivePresenter.
        this.liveMembersInjector =
                Live_MembersInjector.create(providesPresenterProvider);
    }

    /**
     * The accessors from here down to moshi() each call get() on the matching wrapper; because
     * every call reaches the parent again, whether two calls return the same object depends only
     * on how the parent scopes that binding.
     */
    @Override
    public NetworkReceiver networkReceiver() {
        return networkReceiverProvider.get();
    }

    /**
     * Can return a different object from the one the cached presenter received if the parent does
     * not scope navigation; the presenter keeps the one it was built with.
     */
    @Override
    public NavigationPresenter navigationPresenter() {
        return navigationPresenterProvider.get();
    }

    @Override
    public ModelViewFactory viewFactory() {
        // Same caveat as navigationPresenter(): the presenter's view factory was fixed at its
        // first construction, while this call asks the parent again.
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
        // Analytics is also the presenter's fourth constructor argument; this accessor and the
        // presenter only share an instance if the parent returns the same one each time.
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
     * Parent-only bindings such as this one carry the same null check as the rest; a null from the
     * parent throws NullPointerException here rather than reaching the caller.
     */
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
     * Any failure while building the presenter, such as a null returned by one of its four parent
     * accessors, surfaces from this call rather than from build().
     */
    @Override
    public void inject(Live live) {
        liveMembersInjector.injectMembers(live);
    }

    /**
     * Collects the two required inputs; the setters may be called in any order and more than once,
     * and the last value given is the one build() uses.
     */
    public static final class Builder {
        private LiveScreen.Module module;

        private RootComponent rootActivityComponent;

        /**
         * Private, so a builder can only be obtained through DaggerLiveScreenComponent.builder().
         */
        private Builder() {}

        /**
         * Fails fast with IllegalStateException naming the missing type's canonical name; the
         * module is checked first, so a builder with neither input set reports the module, and one
         * given only the module reports RootComponent.
         */
        public LiveScreenComponent build() {
            if (module == null) {
                throw new IllegalStateException(LiveScreen.Module.class.getCanonicalName() + " must be set");
            }
            if (rootActivityComponent == null) {
                throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLiveScreenComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null argument here, so
         * build() only sees a null module when this setter was never called; returns the builder
         * for chaining.
         */
        public Builder module(LiveScreen.Module module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same contract as module(): null is rejected at once with NullPointerException, and the
         * builder is returned for chaining.
         */
        public Builder rootActivityComponent(RootComponent rootActivityComponent) {
            this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
            return this;
        }
    }

    /**
     * Adapter from one RootComponent accessor to a Provider; every provider class below has this
     * shape, storing the parent and calling its accessor afresh on each get().
     */
    private static class RootNetworkReceiverProvider implements Provider<NetworkReceiver> {
        private final RootComponent rootActivityComponent;

        RootNetworkReceiverProvider(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public NetworkReceiver get() {
            // A null from the parent becomes a NullPointerException with this message, so callers
            // of the component never receive null from networkReceiver().
            return Preconditions.checkNotNull(
                    rootActivityComponent.networkReceiver(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves both the navigationPresenter() accessor and the presenter factory's navPresenter
     * argument.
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
     * Serves both the viewFactory() accessor and the first LivePresenter constructor argument.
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
     * Used only by the toaster() accessor; no other binding in this component depends on it.
     */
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
     * Used only by the networkManager() accessor; like every wrapper it asks the parent on each
     * call.
     */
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

    /**
     * Used only by the app() accessor; the parent's app() result is null-checked on every call.
     */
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
     * Serves both the analytics() accessor and the presenter factory's analytics argument, the
     * last of the four.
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
     * One of the four presenter inputs, read once for the cached presenter. The torsaRexService()
     * accessor still delegates on every call.
     */
    private static class RootTorsaRexServiceProvider implements Provider<TorsaRexService> {
        private final RootComponent rootActivityComponent;

        RootTorsaRexServiceProvider(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public TorsaRexService get() {
            // A null here fails both torsaRexService() calls and the first presenter construction,
            // since the factory pulls from this same wrapper.
            return Preconditions.checkNotNull(
                    rootActivityComponent.torsaRexService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns whatever Context the parent exposes through appContext(); this wrapper does no check
     * beyond non-null.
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
     * Serves the schedulers() accessor only; a fresh lookup on the parent each call.
     */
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

    private static class RootAuthenticationHelperProvider implements Provider<AuthenticationHelper> {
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

    private static class RootNotificationsHelperProvider implements Provider<NotificationsHelper> {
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
                    rootActivityComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The providers with these longer class names behave exactly like the Root-prefixed ones
     * above: hold the parent, then delegate and null-check on each get().
     */
    private static class com_torsarex_di_RootComponent_entitlementsHelper implements Provider<EntitlementsHelper> {
        private final RootComponent rootActivityComponent;

        com_torsarex_di_RootComponent_entitlementsHelper(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public EntitlementsHelper get() {
            // Throws NullPointerException with the shared message when the parent returns null.
            return Preconditions.checkNotNull(rootActivityComponent.entitlementsHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_torsarex_di_RootComponent_userRepository implements Provider<UserRepository> {
        private final RootComponent rootActivityComponent;

        com_torsarex_di_RootComponent_userRepository(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public UserRepository get() {
            return Preconditions.checkNotNull(rootActivityComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_torsarex_di_RootComponent_videoRepository implements Provider<VideoRepository> {
        private final RootComponent rootActivityComponent;

        com_torsarex_di_RootComponent_videoRepository(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public VideoRepository get() {
            return Preconditions.checkNotNull(rootActivityComponent.videoRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_torsarex_di_RootComponent_commonCardMapper implements Provider<CommonCardMapper> {
        private final RootComponent rootActivityComponent;

        com_torsarex_di_RootComponent_commonCardMapper(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public CommonCardMapper get() {
            return Preconditions.checkNotNull(rootActivityComponent.commonCardMapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_torsarex_di_RootComponent_feedResponseMapper implements Provider<FeedResponseMapper> {
        private final RootComponent rootActivityComponent;

        com_torsarex_di_RootComponent_feedResponseMapper(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public FeedResponseMapper get() {
            return Preconditions.checkNotNull(rootActivityComponent.feedResponseMapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_torsarex_di_RootComponent_fullCardMapper implements Provider<FullCardMapper> {
        private final RootComponent rootActivityComponent;

        com_torsarex_di_RootComponent_fullCardMapper(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public FullCardMapper get() {
            return Preconditions.checkNotNull(rootActivityComponent.fullCardMapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_torsarex_di_RootComponent_urlHelper implements Provider<UrlHelper> {
        private final RootComponent rootActivityComponent;

        com_torsarex_di_RootComponent_urlHelper(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public UrlHelper get() {
            return Preconditions.checkNotNull(rootActivityComponent.urlHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Last delegate; like the others it null-checks on every call, and no binding in this
     * component is built from it.
     */
    private static class com_torsarex_di_RootComponent_moshi implements Provider<Moshi> {
        private final RootComponent rootActivityComponent;

        com_torsarex_di_RootComponent_moshi(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public Moshi get() {
            return Preconditions.checkNotNull(rootActivityComponent.moshi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
