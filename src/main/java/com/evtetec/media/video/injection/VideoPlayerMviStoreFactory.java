package com.evtetec.media.video.injection;

import app.events.EventRelay;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.ActivityNavigatorH;
import com.evtetec.navigation.PaywallActivityNavigator;
import app.player4.PlayerCommandStore;
import ws.b_2;

/**
 * Produces the MviRenderer from the module's provideVideoPlayerPresenter, wired with the event
 * relay, command store, both navigators and the two helpers.
 */
public final class VideoPlayerMviStoreFactory implements gs.d_2<MviRenderer> {
    private final VideoPlayerMviModule module;
    private final b_2<EventRelay> coordinatorProvider;
    private final b_2<PlayerCommandStore> stateProvider;
    private final b_2<PaywallActivityNavigator> navigatorProvider;
    private final b_2<ActivityNavigatorH> routerProvider;
    private final b_2<ActivityHelper> activityHelperProvider;
    private final b_2<ShareHelper> activityCoordinatorProvider;
    public VideoPlayerMviStoreFactory(VideoPlayerMviModule module, b_2<EventRelay> coordinatorProvider, b_2<PlayerCommandStore> stateProvider, b_2<PaywallActivityNavigator> navigatorProvider, b_2<ActivityNavigatorH> routerProvider, b_2<ActivityHelper> activityHelperProvider, b_2<ShareHelper> activityCoordinatorProvider) {
        this.module = module;
        this.coordinatorProvider = coordinatorProvider;
        this.stateProvider = stateProvider;
        this.navigatorProvider = navigatorProvider;
        this.routerProvider = routerProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.activityCoordinatorProvider = activityCoordinatorProvider;
    }
    public static VideoPlayerMviStoreFactory create(VideoPlayerMviModule module, b_2<EventRelay> coordinatorProvider, b_2<PlayerCommandStore> stateProvider, b_2<PaywallActivityNavigator> navigatorProvider, b_2<ActivityNavigatorH> routerProvider, b_2<ActivityHelper> activityHelperProvider, b_2<ShareHelper> activityCoordinatorProvider) {
        return new VideoPlayerMviStoreFactory(module,coordinatorProvider,stateProvider,navigatorProvider,routerProvider,activityHelperProvider,activityCoordinatorProvider);
    }
    /**
     * Arguments go by position in provideVideoPlayerPresenter's order: coordinator is the
     * EventRelay and activityCoordinator the ShareHelper, whatever the names suggest.
     */
    public static MviRenderer provideVideoPlayerMvi(VideoPlayerMviModule instance, EventRelay coordinator, PlayerCommandStore state, PaywallActivityNavigator navigator, ActivityNavigatorH router, ActivityHelper activityHelper, ShareHelper activityCoordinator) {
        return gs.f_2.e(instance.provideVideoPlayerPresenter(coordinator,state,navigator,router,activityHelper,activityCoordinator));
    }

    @Override
    public MviRenderer get() {
        return provideVideoPlayerMvi(module,coordinatorProvider.get(),stateProvider.get(),navigatorProvider.get(),routerProvider.get(),activityHelperProvider.get(),activityCoordinatorProvider.get());
    }
}
