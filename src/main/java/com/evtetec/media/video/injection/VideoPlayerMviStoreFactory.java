/*
 * Supplies an MviRenderer produced by VideoPlayerMviModule.provideVideoPlayerPresenter from six
 * collaborators: an EventRelay, a PlayerCommandStore, a paywall navigator, a browser navigator, an
 * ActivityHelper and a ShareHelper. The constructor keeps the providers unresolved. Each get()
 * pulls all six in field order and hands them to the static provideVideoPlayerMvi, which
 * null-checks the module's result.
 */
package com.evtetec.media.video.injection;

import app.events.EventRelay;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.BrowserActivityNavigator;
import com.evtetec.navigation.PaywallActivityNavigator;
import app.player4.PlayerCommandStore;
import javax.inject.Provider;

public final class VideoPlayerMviStoreFactory implements dagger.internal.Factory<MviRenderer> {
    private final VideoPlayerMviModule module;
    private final Provider<EventRelay> coordinatorProvider;
    private final Provider<PlayerCommandStore> stateProvider;
    /**
     * navigatorProvider holds the PaywallActivityNavigator and routerProvider the
     * BrowserActivityNavigator. Both navigator kinds are passed to the module side by side.
     */
    private final Provider<PaywallActivityNavigator> navigatorProvider;
    private final Provider<BrowserActivityNavigator> routerProvider;
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<ShareHelper> activityCoordinatorProvider;
    public VideoPlayerMviStoreFactory(VideoPlayerMviModule module, Provider<EventRelay> coordinatorProvider, Provider<PlayerCommandStore> stateProvider, Provider<PaywallActivityNavigator> navigatorProvider, Provider<BrowserActivityNavigator> routerProvider, Provider<ActivityHelper> activityHelperProvider, Provider<ShareHelper> activityCoordinatorProvider) {
        this.module = module;
        this.coordinatorProvider = coordinatorProvider;
        this.stateProvider = stateProvider;
        this.navigatorProvider = navigatorProvider;
        this.routerProvider = routerProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.activityCoordinatorProvider = activityCoordinatorProvider;
    }
    public static VideoPlayerMviStoreFactory create(VideoPlayerMviModule module, Provider<EventRelay> coordinatorProvider, Provider<PlayerCommandStore> stateProvider, Provider<PaywallActivityNavigator> navigatorProvider, Provider<BrowserActivityNavigator> routerProvider, Provider<ActivityHelper> activityHelperProvider, Provider<ShareHelper> activityCoordinatorProvider) {
        return new VideoPlayerMviStoreFactory(module,coordinatorProvider,stateProvider,navigatorProvider,routerProvider,activityHelperProvider,activityCoordinatorProvider);
    }
    public static MviRenderer provideVideoPlayerMvi(VideoPlayerMviModule instance, EventRelay coordinator, PlayerCommandStore state, PaywallActivityNavigator navigator, BrowserActivityNavigator router, ActivityHelper activityHelper, ShareHelper activityCoordinator) {
        // Each of the six parameter types is distinct, so reordering this call is a compile error.
        // A null renderer from the module becomes a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerPresenter(coordinator,state,navigator,router,activityHelper,activityCoordinator));
    }

    @Override
    public MviRenderer get() {
        // Nothing is cached here. Every get() calls provideVideoPlayerPresenter again with values
        // freshly taken from all six providers.
        return provideVideoPlayerMvi(module,coordinatorProvider.get(),stateProvider.get(),navigatorProvider.get(),routerProvider.get(),activityHelperProvider.get(),activityCoordinatorProvider.get());
    }
}
