package com.torsarex.ui.screen.live.screen;

import android.content.Context;

import com.google.gson.Gson;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.app.TorsaRexApp;
import com.torsarex.app.NetworkReceiver;
import com.torsarex.ui.activity.RootActivityComponent;
import com.torsarex.ui.screen.live.Live;
import com.torsarex.ui.screen.live.LivePresenter;
import com.torsarex.ui.screen.live.Live_MembersInjector;
import com.torsarex.ui.view.factory.ArticleContentFactory;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.BaseNavigationPresenter;
import com.torsarex.util.RxHelper;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.Toaster;
import com.torsarex.util.garlavo.Garlavo;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the live screen. Only the LivePresenter is built and cached at this level; every
 * other binding is fetched from the RootActivityComponent on each call, with no caching here.
 */
public final class DaggerLiveScreenComponent
        implements LiveScreenComponent {
    private Provider<NetworkReceiver> networkReceiverProvider;

    private Provider<BaseNavigationPresenter> navigationPresenterProvider;

    private Provider<ModelViewFactory> viewFactoryProvider;

    private Provider<Toaster> toasterProvider;

    private Provider<ArticleContentFactory> articleContentFactoryProvider;

    private Provider<NetworkManager> networkManagerProvider;

    private Provider<SubscriptionHelper> subscriptionHelperProvider;

    private Provider<TorsaRexApp> appProvider;

    private Provider<RefWatcher> refWatcherProvider;

    private Provider<Picasso> picassoProvider;

    private Provider<Garlavo> garlavoProvider;

    private Provider<TorsaRexAnalytics> analyticsProvider;

    private Provider<Gson> gsonProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<TorsaRexService> torsaRexServiceProvider;

    private Provider<Context> appContextProvider;

    private Provider<SchedulersProvider> schedulersProvider;

    private Provider<AuthenticationHelper> authenticationHelperProvider;

    private Provider<NotificationsHelper> notificationsHelperProvider;

    private Provider<RxHelper> rxHelperProvider;

    private Provider<LivePresenter> providesPresenterProvider;

    private MembersInjector<Live> liveMembersInjector;

    /**
     * Private, so instances come only from Builder.build, which makes sure both the module and the
     * parent component are non-null.
     */
    private DaggerLiveScreenComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters. The four providers passed to the presenter factory, and the
     * presenter provider passed to the members injector, must be set before they are read.
     * Otherwise null would be captured in their place.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each provider keeps the parent reference the builder held at this moment. Later changes
        // to the builder do not reach a component that is already built.
        this.networkReceiverProvider =
                new RootNetworkReceiverProvider(builder.rootActivityComponent);
        this.navigationPresenterProvider =
                new RootNavigationPresenterProvider(builder.rootActivityComponent);
        this.viewFactoryProvider = new RootViewFactoryProvider(builder.rootActivityComponent);
        this.toasterProvider = new RootToasterProvider(builder.rootActivityComponent);
        this.articleContentFactoryProvider =
                new RootArticleContentFactoryProvider(builder.rootActivityComponent);
        this.networkManagerProvider = new RootNetworkManagerProvider(builder.rootActivityComponent);
        this.subscriptionHelperProvider =
                new RootSubscriptionHelperProvider(builder.rootActivityComponent);
        this.appProvider = new RootAppProvider(builder.rootActivityComponent);
        this.refWatcherProvider = new RootRefWatcherProvider(builder.rootActivityComponent);
        this.picassoProvider = new RootPicassoProvider(builder.rootActivityComponent);
        this.garlavoProvider = new RootGarlavoProvider(builder.rootActivityComponent);
        this.analyticsProvider = new RootAnalyticsProvider(builder.rootActivityComponent);
        this.gsonProvider = new RootGsonProvider(builder.rootActivityComponent);
        this.appPreferencesProvider = new RootAppPreferencesProvider(builder.rootActivityComponent);
        this.torsaRexServiceProvider = new RootTorsaRexServiceProvider(builder.rootActivityComponent);
        this.appContextProvider = new RootAppContextProvider(builder.rootActivityComponent);
        this.schedulersProvider = new RootSchedulersProvider(builder.rootActivityComponent);
        this.authenticationHelperProvider =
                new RootAuthenticationHelperProvider(builder.rootActivityComponent);
        this.notificationsHelperProvider =
                new RootNotificationsHelperProvider(builder.rootActivityComponent);
        this.rxHelperProvider = new RootRxHelperProvider(builder.rootActivityComponent);
        // DoubleCheck makes the presenter lazy and builds it at most once per component, even
        // under concurrent access. Every Live injected by this component therefore shares one
        // presenter. A new component gets its own DoubleCheck and so a new presenter.
        this.providesPresenterProvider =
                DoubleCheck.provider(
                        LiveScreen_Module_ProvidesPresenterFactory.create(
                                builder.module,
                                viewFactoryProvider,
                                torsaRexServiceProvider,
                                navigationPresenterProvider,
                                analyticsProvider));
        // Takes the cached provider, so injecting several Live instances never builds a second
        // presenter for this component.
        this.liveMembersInjector =
                Live_MembersInjector.create(providesPresenterProvider);
    }

    /**
     * The accessors below call through to the parent component every time and cache nothing. Each
     * one throws NullPointerException if the parent returns null.
     */
    @Override
    public NetworkReceiver networkReceiver() {
        return networkReceiverProvider.get();
    }

    @Override
    public BaseNavigationPresenter navigationPresenter() {
        return navigationPresenterProvider.get();
    }

    @Override
    public ModelViewFactory viewFactory() {
        return viewFactoryProvider.get();
    }

    @Override
    public Toaster toaster() {
        return toasterProvider.get();
    }

    @Override
    public ArticleContentFactory articleContentFactory() {
        return articleContentFactoryProvider.get();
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
    public Picasso picasso() {
        return picassoProvider.get();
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
     * Fills Live's injected members from the cached presenter provider. Because the provider is
     * lazy, the first call here may be the one that builds the presenter.
     */
    @Override
    public void inject(Live live) {
        liveMembersInjector.injectMembers(live);
    }

    /**
     * Collects the two required inputs. Setters reject null at once, and build rejects an input
     * that was never set. Setting a value twice keeps the last one. One builder may build several
     * components; they share the module and parent but each gets its own presenter.
     */
    public static final class Builder {
        private LiveScreen.Module module;

        private RootActivityComponent rootActivityComponent;

        private Builder() {}

        public LiveScreenComponent build() {
            // Checked here rather than in the setters, because a setter that was never called
            // leaves its field null.
            if (module == null) {
                throw new IllegalStateException(LiveScreen.Module.class.getCanonicalName() + " must be set");
            }
            if (rootActivityComponent == null) {
                throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLiveScreenComponent(this);
        }

        public Builder module(LiveScreen.Module module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
            return this;
        }
    }

    /**
     * Adapts one parent accessor to a Provider. get() asks the parent again on every call and
     * turns a null result into a NullPointerException with the message below. A broken parent
     * binding therefore fails here instead of later, at the point of use. The other Root providers
     * follow the same pattern.
     */
    private static class RootNetworkReceiverProvider implements Provider<NetworkReceiver> {
        private final RootActivityComponent rootActivityComponent;

        RootNetworkReceiverProvider(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public NetworkReceiver get() {
            return Preconditions.checkNotNull(
                    rootActivityComponent.networkReceiver(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read only once per component, when the presenter is first built, because that result is
     * cached. The presenter keeps the instance it received at that time.
     */
    private static class RootNavigationPresenterProvider implements Provider<BaseNavigationPresenter> {
        private final RootActivityComponent rootActivityComponent;

        RootNavigationPresenterProvider(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public BaseNavigationPresenter get() {
            return Preconditions.checkNotNull(
                    rootActivityComponent.navigationPresenter(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * One of the four presenter inputs. It is read once per component, when the presenter is first
     * built. Other callers of viewFactory() still reach the parent on every call.
     */
    private static class RootViewFactoryProvider implements Provider<ModelViewFactory> {
        private final RootActivityComponent rootActivityComponent;

        RootViewFactoryProvider(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public ModelViewFactory get() {
            return Preconditions.checkNotNull(
                    rootActivityComponent.viewFactory(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RootToasterProvider implements Provider<Toaster> {
        private final RootActivityComponent rootActivityComponent;

        RootToasterProvider(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public Toaster get() {
            return Preconditions.checkNotNull(
                    rootActivityComponent.toaster(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RootArticleContentFactoryProvider implements Provider<ArticleContentFactory> {
        private final RootActivityComponent rootActivityComponent;

        RootArticleContentFactoryProvider(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public ArticleContentFactory get() {
            return Preconditions.checkNotNull(
                    rootActivityComponent.articleContentFactory(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RootNetworkManagerProvider implements Provider<NetworkManager> {
        private final RootActivityComponent rootActivityComponent;

        RootNetworkManagerProvider(RootActivityComponent rootActivityComponent) {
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
        private final RootActivityComponent rootActivityComponent;

        RootSubscriptionHelperProvider(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public SubscriptionHelper get() {
            return Preconditions.checkNotNull(
                    rootActivityComponent.subscriptionHelper(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RootAppProvider implements Provider<TorsaRexApp> {
        private final RootActivityComponent rootActivityComponent;

        RootAppProvider(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public TorsaRexApp get() {
            return Preconditions.checkNotNull(
                    rootActivityComponent.app(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RootRefWatcherProvider implements Provider<RefWatcher> {
        private final RootActivityComponent rootActivityComponent;

        RootRefWatcherProvider(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public RefWatcher get() {
            return Preconditions.checkNotNull(
                    rootActivityComponent.refWatcher(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RootPicassoProvider implements Provider<Picasso> {
        private final RootActivityComponent rootActivityComponent;

        RootPicassoProvider(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public Picasso get() {
            return Preconditions.checkNotNull(
                    rootActivityComponent.picasso(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RootGarlavoProvider implements Provider<Garlavo> {
        private final RootActivityComponent rootActivityComponent;

        RootGarlavoProvider(RootActivityComponent rootActivityComponent) {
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
     * One of the four presenter inputs, read once for the cached presenter. The analytics()
     * accessor still delegates on every call.
     */
    private static class RootAnalyticsProvider implements Provider<TorsaRexAnalytics> {
        private final RootActivityComponent rootActivityComponent;

        RootAnalyticsProvider(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public TorsaRexAnalytics get() {
            return Preconditions.checkNotNull(
                    rootActivityComponent.analytics(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RootGsonProvider implements Provider<Gson> {
        private final RootActivityComponent rootActivityComponent;

        RootGsonProvider(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    rootActivityComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RootAppPreferencesProvider implements Provider<AppPreferences> {
        private final RootActivityComponent rootActivityComponent;

        RootAppPreferencesProvider(RootActivityComponent rootActivityComponent) {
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
        private final RootActivityComponent rootActivityComponent;

        RootTorsaRexServiceProvider(RootActivityComponent rootActivityComponent) {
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
     * Bound as plain Context and taken from the parent's appContext accessor, so this component
     * exposes no other Context binding.
     */
    private static class RootAppContextProvider implements Provider<Context> {
        private final RootActivityComponent rootActivityComponent;

        RootAppContextProvider(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    rootActivityComponent.appContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RootSchedulersProvider implements Provider<SchedulersProvider> {
        private final RootActivityComponent rootActivityComponent;

        RootSchedulersProvider(RootActivityComponent rootActivityComponent) {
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
        private final RootActivityComponent rootActivityComponent;

        RootAuthenticationHelperProvider(RootActivityComponent rootActivityComponent) {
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
        private final RootActivityComponent rootActivityComponent;

        RootNotificationsHelperProvider(RootActivityComponent rootActivityComponent) {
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
        private final RootActivityComponent rootActivityComponent;

        RootRxHelperProvider(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public RxHelper get() {
            return Preconditions.checkNotNull(
                    rootActivityComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
