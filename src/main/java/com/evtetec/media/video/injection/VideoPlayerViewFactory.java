package com.evtetec.media.video.injection;

import androidx.fragment.app.w_2;
import androidx.savedstate.a_2;

import com.evtetec.ConnectivityService;
import com.evtetec.courier.SendingCourier;
import com.evtetec.media.video.view.VideoPlayerView;

import media.player.config.VideoPlayerDeviceConfig;
import media.player.config.VideoPlayerPrismConfig;

import app.player.config2.VideoPlayerConfiguration;

import player.events2.ControlsProvider;

import ws.b_2;

/**
 * Builds a VideoPlayerView through the module's createVideoPlayerView from ten injected inputs,
 * passed in a fixed order.
 */
public final class VideoPlayerViewFactory implements gs.d_2<VideoPlayerView> {
    private final VideoPlayerViewModule module;

    /**
     * Yields the VideoPlayerViewHelpers passed as viewHelpers.
     */
    private final b_2<VideoPlayerViewHelpers> argsProvider;

    /**
     * Yields the VideoPlayerDeviceConfig passed as displayHelper, not analytics.
     */
    private final b_2<VideoPlayerDeviceConfig> analyticsProvider;

    /**
     * Yields the VideoPlayerPrismConfig passed as resourceHelper, not a formatter.
     */
    private final b_2<VideoPlayerPrismConfig> formatterProvider;

    private final b_2<ConnectivityService> connectivityProvider;

    private final b_2<SendingCourier> courierProvider;

    /**
     * Yields the VideoPlayerConfiguration passed as navigator.
     */
    private final b_2<VideoPlayerConfiguration> navigatorProvider;

    private final b_2<a_2> savedStateProvider;

    private final b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

    private final b_2<w_2> fragmentManagerProvider;

    /**
     * Yields the ControlsProvider passed as extraControlsProvider.
     */
    private final b_2<ControlsProvider> eventsProvider;

    public VideoPlayerViewFactory(VideoPlayerViewModule module,
            b_2<VideoPlayerViewHelpers> argsProvider,
            b_2<VideoPlayerDeviceConfig> analyticsProvider,
            b_2<VideoPlayerPrismConfig> formatterProvider,
            b_2<ConnectivityService> connectivityProvider,
            b_2<SendingCourier> courierProvider,
            b_2<VideoPlayerConfiguration> navigatorProvider,
            b_2<a_2> savedStateProvider,
            b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
            b_2<w_2> fragmentManagerProvider,
            b_2<ControlsProvider> eventsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
        this.analyticsProvider = analyticsProvider;
        this.formatterProvider = formatterProvider;
        this.connectivityProvider = connectivityProvider;
        this.courierProvider = courierProvider;
        this.navigatorProvider = navigatorProvider;
        this.savedStateProvider = savedStateProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.eventsProvider = eventsProvider;
    }

    public static VideoPlayerViewFactory create(VideoPlayerViewModule module,
            b_2<VideoPlayerViewHelpers> argsProvider,
            b_2<VideoPlayerDeviceConfig> analyticsProvider,
            b_2<VideoPlayerPrismConfig> formatterProvider,
            b_2<ConnectivityService> connectivityProvider,
            b_2<SendingCourier> courierProvider,
            b_2<VideoPlayerConfiguration> navigatorProvider,
            b_2<a_2> savedStateProvider,
            b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
            b_2<w_2> fragmentManagerProvider,
            b_2<ControlsProvider> eventsProvider) {
        return new VideoPlayerViewFactory(module, argsProvider, analyticsProvider, formatterProvider,
                connectivityProvider, courierProvider, navigatorProvider, savedStateProvider,
                errorHandlerProvider, fragmentManagerProvider, eventsProvider);
    }

    public static VideoPlayerView provideVideoPlayerView(VideoPlayerViewModule module,
            VideoPlayerViewHelpers viewHelpers, VideoPlayerDeviceConfig displayHelper,
            VideoPlayerPrismConfig resourceHelper, ConnectivityService connectivityService,
            SendingCourier courier, VideoPlayerConfiguration navigator, a_2 savedState,
            gt.p_2<String, Throwable, xs.m_2> errorHandler, w_2 fragmentManager,
            ControlsProvider extraControlsProvider) {
        return gs.f_2.e(module.createVideoPlayerView(viewHelpers, displayHelper,
                resourceHelper, connectivityService, courier, navigator, savedState, errorHandler,
                fragmentManager, extraControlsProvider));
    }

    @Override
    public VideoPlayerView get() {
        return provideVideoPlayerView(module, argsProvider.get(), analyticsProvider.get(),
                formatterProvider.get(), connectivityProvider.get(), courierProvider.get(),
                navigatorProvider.get(), savedStateProvider.get(), errorHandlerProvider.get(),
                fragmentManagerProvider.get(), eventsProvider.get());
    }
}
