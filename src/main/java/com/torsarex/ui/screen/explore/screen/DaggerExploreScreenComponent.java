/*
 * Wires the Explore screen's dependencies on top of a parent RootComponent. Callers give a Builder
 * both the screen module and the parent, then call build(), which runs initialize once. initialize
 * creates one wrapper Provider for each forwarded binding, plus a memoized presenter provider fed
 * by four of those wrappers. Every wrapper holds the same parent reference and asks it again on
 * each get(), so the parent is not consulted until an accessor, inject or the presenter needs a
 * value. inject(Explore) delegates to a members injector built only from the presenter provider.
 */
package com.torsarex.ui.screen.explore.screen;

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
import com.torsarex.ui.screen.explore.Explore;
import com.torsarex.ui.screen.explore.ExplorePresenter;
import com.torsarex.ui.screen.explore.Explore_MembersInjector;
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
 * Component for the Explore screen. Every binding except the presenter is passed straight through
 * to the parent RootComponent, and this class caches none of them. The presenter is the
 * only object this component owns.
 */
public final class DaggerExploreScreenComponent implements ExploreScreenComponent {
    /**
     * Every Provider field is assigned once, inside initialize, and never reassigned. The order of
     * these declarations has no effect; only the order of assignments in initialize matters.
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
    private Provider<EntitlementsHelper> entitlementsHelperProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<VideoRepository> videoRepositoryProvider;
    private Provider<CommonCardMapper> commonCardMapperProvider;
    private Provider<FeedResponseMapper> feedResponseMapperProvider;
    private Provider<FullCardMapper> fullCardMapperProvider;
    private Provider<UrlHelper> urlHelperProvider;
    private Provider<Moshi> moshiProvider;
    /**
     * The one memoizing provider in this component. initialize shows how it is built and which
     * four wrappers it reads.
     */
    private Provider<ExplorePresenter> providesPresenterProvider;
    /**
     * Built from the presenter provider alone, so the presenter is the only value this component
     * can hand to an Explore through inject.
     */
    private MembersInjector<Explore> exploreMembersInjector;

    /**
     * Private, so a component can only come from Builder.build, which has already checked that
     * both inputs are non-null before initialize reads them.
     */
    private DaggerExploreScreenComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new, empty Builder on every call, so settings made on one builder never leak into
     * another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates every provider without calling into the parent, because each wrapper only stores the
     * RootComponent reference. A parent accessor that returns null is therefore not caught here
     * but on the first get() that reaches it.
     */
    private void initialize(final Builder builder) {
        // builder.rootActivityComponent is the RootComponent passed to the Builder, and every
        // wrapper created in this method receives that same reference.
        this.networkReceiverProvider = new com_torsarex_ui_activity_RootActivityComponent_networkReceiver(builder.rootActivityComponent);

        this.navigationPresenterProvider = new com_torsarex_ui_activity_RootActivityComponent_navigationPresenter(builder.rootActivityComponent);

        this.viewFactoryProvider = new com_torsarex_ui_activity_RootActivityComponent_viewFactory(builder.rootActivityComponent);

        this.toasterProvider = new com_torsarex_ui_activity_RootActivityComponent_toaster(builder.rootActivityComponent);

        this.networkManagerProvider = new com_torsarex_ui_activity_RootActivityComponent_networkManager(builder.rootActivityComponent);

        this.subscriptionHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_subscriptionHelper(builder.rootActivityComponent);

        this.appProvider = new com_torsarex_ui_activity_RootActivityComponent_app(builder.rootActivityComponent);

        this.refWatcherProvider = new com_torsarex_ui_activity_RootActivityComponent_refWatcher(builder.rootActivityComponent);

        this.garlavoProvider = new com_torsarex_ui_activity_RootActivityComponent_garlavo(builder.rootActivityComponent);

        this.analyticsProvider = new com_torsarex_ui_activity_RootActivityComponent_analytics(builder.rootActivityComponent);

        this.appPreferencesProvider = new com_torsarex_ui_activity_RootActivityComponent_appPreferences(builder.rootActivityComponent);

        this.torsaRexServiceProvider = new com_torsarex_ui_activity_RootActivityComponent_torsaRexService(builder.rootActivityComponent);

        this.appContextProvider = new com_torsarex_ui_activity_RootActivityComponent_appContext(builder.rootActivityComponent);

        this.schedulersProvider = new com_torsarex_ui_activity_RootActivityComponent_schedulers(builder.rootActivityComponent);

        this.authenticationHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_authenticationHelper(builder.rootActivityComponent);

        this.notificationsHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_notificationsHelper(builder.rootActivityComponent);

        this.rxHelperProvider = new com_torsarex_ui_activity_RootActivityComponent_rxHelper(builder.rootActivityComponent);

        // These eight wrappers forward to the parent like the ones above. None of them feeds the
        // presenter, so they are reachable only through the accessor methods.
        this.entitlementsHelperProvider = new com_torsarex_di_RootComponent_entitlementsHelper(builder.rootActivityComponent);

        this.userRepositoryProvider = new com_torsarex_di_RootComponent_userRepository(builder.rootActivityComponent);

        this.videoRepositoryProvider = new com_torsarex_di_RootComponent_videoRepository(builder.rootActivityComponent);

        this.commonCardMapperProvider = new com_torsarex_di_RootComponent_commonCardMapper(builder.rootActivityComponent);

        this.feedResponseMapperProvider = new com_torsarex_di_RootComponent_feedResponseMapper(builder.rootActivityComponent);

        this.fullCardMapperProvider = new com_torsarex_di_RootComponent_fullCardMapper(builder.rootActivityComponent);

        this.urlHelperProvider = new com_torsarex_di_RootComponent_urlHelper(builder.rootActivityComponent);

        this.moshiProvider = new com_torsarex_di_RootComponent_moshi(builder.rootActivityComponent);

        // Must stay after the four wrappers it reads, because their field values are captured when
        // this line runs. Moved above them, it would hand the factory null providers and throw on
        // the first presenter request. DoubleCheck.provider lets the factory run once: at the
        // first request the parent is asked for the view factory, service, navigation presenter
        // and analytics, and the resulting presenter is reused for the life of this component.
        this.providesPresenterProvider = DoubleCheck.provider(ExploreScreen_Module_ProvidesPresenterFactory.create(builder.module, viewFactoryProvider, torsaRexServiceProvider, navigationPresenterProvider, analyticsProvider));

        // Has to follow the presenter provider for the same capture reason; created earlier, it
        // would be given null.
        this.exploreMembersInjector = Explore_MembersInjector.create(providesPresenterProvider);
    }

    /**
     * Each accessor below calls get() on its wrapper, which asks the parent anew every time.
     * Whether two calls return the same object depends on the parent's own binding, not on this
     * class, and a null from the parent surfaces as a NullPointerException.
     */
    @Override
    public NetworkReceiver networkReceiver() {
        return networkReceiverProvider.get();
    }

    @Override
    public NavigationPresenter navigationPresenter() {
        // Reads the same wrapper the presenter factory uses, but the Explore presenter took its
        // navigation presenter only once, when it was first built.
        return navigationPresenterProvider.get();
    }

    @Override
    public ModelViewFactory viewFactory() {
        // Also one of the presenter's four inputs; reading it here neither creates nor touches the
        // presenter.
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
        // Shares its wrapper with the presenter factory. Only a request through
        // providesPresenterProvider can trigger presenter creation, not this call.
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
     * Delegates entirely to the members injector. Any presenter the Explore receives can only come
     * from the memoized provider, so repeated injects through one component share a single
     * presenter.
     */
    @Override
    public void inject(Explore explore) {
        exploreMembersInjector.injectMembers(explore);
    }

    /**
     * Collects the two required inputs. build() may be called more than once, and each call
     * creates a separate component with its own memoized presenter.
     */
    public static final class Builder {
        private ExploreScreen.Module module;
        /**
         * Held until build(); each forwarding wrapper receives this exact reference.
         */
        private RootComponent rootActivityComponent;

        private Builder() {
        }

        public ExploreScreenComponent build() {
            // The setters already reject null, so null here means module(...) was never called.
            if (module == null) {
                throw new IllegalStateException(ExploreScreen.Module.class.getCanonicalName() + " must be set");
            }
            // Same check for the parent; the message is the canonical class name plus a suffix,
            // for example "com.torsarex.di.RootComponent must be set".
            if (rootActivityComponent == null) {
                throw new IllegalStateException(RootComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerExploreScreenComponent(this);
        }

        public Builder module(ExploreScreen.Module module) {
            // checkNotNull throws NullPointerException at once, so a null module fails here rather
            // than in build(). Calling the setter again replaces the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder rootActivityComponent(RootComponent rootActivityComponent) {
            // Same immediate null rejection for the parent; build() uses the last value set.
            this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
            return this;
        }
    }

    /**
     * Forwards to the parent's rxHelper() each time get() is called and keeps no value of its own;
     * it backs only the rxHelper() accessor.
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_rxHelper implements Provider<RxHelper> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_rxHelper(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public RxHelper get() {
            // The check turns a null from the parent into a NullPointerException with this fixed
            // message instead of passing null on to the caller. Every wrapper below guards its
            // result the same way.
            return Preconditions.checkNotNull(rootActivityComponent.rxHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs only notificationsHelper(); nothing else in this component reads it.
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_notificationsHelper implements Provider<NotificationsHelper> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_notificationsHelper(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public NotificationsHelper get() {
            return Preconditions.checkNotNull(rootActivityComponent.notificationsHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Sole source for authenticationHelper(); the presenter is not given it.
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_authenticationHelper implements Provider<AuthenticationHelper> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_authenticationHelper(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public AuthenticationHelper get() {
            return Preconditions.checkNotNull(rootActivityComponent.authenticationHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the parent's schedulers() result as a SchedulersProvider; only the schedulers()
     * accessor uses it.
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_schedulers implements Provider<SchedulersProvider> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_schedulers(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public SchedulersProvider get() {
            return Preconditions.checkNotNull(rootActivityComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the Context returned by appContext(), forwarding whatever the parent's appContext()
     * returns.
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_appContext implements Provider<Context> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_appContext(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(rootActivityComponent.appContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read both by torsaRexService() and, once, by the presenter factory as its second argument
     * when the presenter is first built.
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_torsaRexService implements Provider<TorsaRexService> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_torsaRexService(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public TorsaRexService get() {
            return Preconditions.checkNotNull(rootActivityComponent.torsaRexService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs only appPreferences().
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_appPreferences implements Provider<AppPreferences> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_appPreferences(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public AppPreferences get() {
            return Preconditions.checkNotNull(rootActivityComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds analytics() and supplies the presenter factory's fourth argument.
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_analytics implements Provider<TorsaRexAnalytics> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_analytics(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public TorsaRexAnalytics get() {
            return Preconditions.checkNotNull(rootActivityComponent.analytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs only garlavo(), forwarding the parent's value with no further handling.
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_garlavo implements Provider<Garlavo> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_garlavo(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public Garlavo get() {
            return Preconditions.checkNotNull(rootActivityComponent.garlavo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs only refWatcher(); the RefWatcher returned is whatever the parent's refWatcher()
     * gives.
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_refWatcher implements Provider<RefWatcher> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_refWatcher(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public RefWatcher get() {
            return Preconditions.checkNotNull(rootActivityComponent.refWatcher(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs only app(), returning the parent's TorsaRexApp.
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_app implements Provider<TorsaRexApp> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_app(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public TorsaRexApp get() {
            return Preconditions.checkNotNull(rootActivityComponent.app(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs only subscriptionHelper().
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_subscriptionHelper implements Provider<SubscriptionHelper> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_subscriptionHelper(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public SubscriptionHelper get() {
            return Preconditions.checkNotNull(rootActivityComponent.subscriptionHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs only networkManager().
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_networkManager implements Provider<NetworkManager> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_networkManager(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public NetworkManager get() {
            return Preconditions.checkNotNull(rootActivityComponent.networkManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs only toaster().
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_toaster implements Provider<Toaster> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_toaster(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public Toaster get() {
            return Preconditions.checkNotNull(rootActivityComponent.toaster(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds viewFactory() and is the first provider the presenter factory reads when it builds the
     * presenter.
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_viewFactory implements Provider<ModelViewFactory> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_viewFactory(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public ModelViewFactory get() {
            return Preconditions.checkNotNull(rootActivityComponent.viewFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds navigationPresenter() and supplies the presenter factory's third argument.
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_navigationPresenter implements Provider<NavigationPresenter> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_navigationPresenter(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public NavigationPresenter get() {
            return Preconditions.checkNotNull(rootActivityComponent.navigationPresenter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs networkReceiver() and is the first wrapper created in initialize. The order in which
     * wrappers are created does not matter, since none reads another.
     */
    private static class com_torsarex_ui_activity_RootActivityComponent_networkReceiver implements Provider<NetworkReceiver> {
        private final RootComponent rootActivityComponent;

        com_torsarex_ui_activity_RootActivityComponent_networkReceiver(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public NetworkReceiver get() {
            return Preconditions.checkNotNull(rootActivityComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs only entitlementsHelper(); like the seven wrappers after it, the presenter never uses
     * it.
     */
    private static class com_torsarex_di_RootComponent_entitlementsHelper implements Provider<EntitlementsHelper> {
        private final RootComponent rootActivityComponent;

        com_torsarex_di_RootComponent_entitlementsHelper(RootComponent rootActivityComponent) {
            this.rootActivityComponent = rootActivityComponent;
        }

        @Override
        public EntitlementsHelper get() {
            return Preconditions.checkNotNull(rootActivityComponent.entitlementsHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs only userRepository().
     */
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

    /**
     * Backs only videoRepository().
     */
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

    /**
     * Backs only commonCardMapper().
     */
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

    /**
     * Backs only feedResponseMapper().
     */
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

    /**
     * Backs only fullCardMapper().
     */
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

    /**
     * Backs only urlHelper().
     */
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
     * Supplies moshi() only, forwarding the parent's Moshi instance on each call.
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
