/*
 * Creates the VideoPlayerView by gathering ten collaborators from providers and passing them to
 * VideoPlayerViewModule.createVideoPlayerView. Several provider field names differ from the
 * parameter names they feed, so the pairing by position matters whenever an argument list is
 * edited. get() resolves every provider once per call in field order, then the static
 * provideVideoPlayerView, usable with ready values, null-checks the created view.
 */
package com.evtetec.media.video.injection;

import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import com.evtetec.ConnectivityService;
import com.evtetec.courier.SendingCourier;
import com.evtetec.media.video.view.VideoPlayerView;

import media.player.config.VideoPlayerDeviceConfig;
import media.player.config.VideoPlayerPrismConfig;

import app.player.config2.VideoPlayerConfiguration;

import player.events2.ControlsProvider;

import javax.inject.Provider;

public final class VideoPlayerViewFactory implements dagger.internal.Factory<VideoPlayerView> {
    private final VideoPlayerViewModule module;

    /**
     * Feeds the viewHelpers parameter; its VideoPlayerViewHelpers type is the one
     * VideoPlayerModelFactory produces.
     */
    private final Provider<VideoPlayerViewHelpers> argsProvider;

    /**
     * Despite its name, supplies the VideoPlayerDeviceConfig passed as displayHelper.
     */
    private final Provider<VideoPlayerDeviceConfig> analyticsProvider;

    /**
     * Supplies the VideoPlayerPrismConfig passed as resourceHelper.
     */
    private final Provider<VideoPlayerPrismConfig> formatterProvider;

    /**
     * Supplies the ConnectivityService passed as connectivityService, the type
     * ConnectivityServiceFactory produces.
     */
    private final Provider<ConnectivityService> connectivityProvider;

    private final Provider<SendingCourier> courierProvider;

    /**
     * Supplies the VideoPlayerConfiguration passed as navigator.
     */
    private final Provider<VideoPlayerConfiguration> navigatorProvider;

    private final Provider<SavedStateRegistry> savedStateProvider;

    /**
     * Error callback taking a message and a Throwable and returning Unit, passed through unchanged
     * as errorHandler.
     */
    private final Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

    private final Provider<FragmentManager> fragmentManagerProvider;

    /**
     * Supplies the ControlsProvider passed as extraControlsProvider.
     */
    private final Provider<ControlsProvider> eventsProvider;

    public VideoPlayerViewFactory(VideoPlayerViewModule module,
            Provider<VideoPlayerViewHelpers> argsProvider,
            Provider<VideoPlayerDeviceConfig> analyticsProvider,
            Provider<VideoPlayerPrismConfig> formatterProvider,
            Provider<ConnectivityService> connectivityProvider,
            Provider<SendingCourier> courierProvider,
            Provider<VideoPlayerConfiguration> navigatorProvider,
            Provider<SavedStateRegistry> savedStateProvider,
            Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
            Provider<FragmentManager> fragmentManagerProvider,
            Provider<ControlsProvider> eventsProvider) {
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
            Provider<VideoPlayerViewHelpers> argsProvider,
            Provider<VideoPlayerDeviceConfig> analyticsProvider,
            Provider<VideoPlayerPrismConfig> formatterProvider,
            Provider<ConnectivityService> connectivityProvider,
            Provider<SendingCourier> courierProvider,
            Provider<VideoPlayerConfiguration> navigatorProvider,
            Provider<SavedStateRegistry> savedStateProvider,
            Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
            Provider<FragmentManager> fragmentManagerProvider,
            Provider<ControlsProvider> eventsProvider) {
        return new VideoPlayerViewFactory(module, argsProvider, analyticsProvider, formatterProvider,
                connectivityProvider, courierProvider, navigatorProvider, savedStateProvider,
                errorHandlerProvider, fragmentManagerProvider, eventsProvider);
    }

    public static VideoPlayerView provideVideoPlayerView(VideoPlayerViewModule module,
            VideoPlayerViewHelpers viewHelpers, VideoPlayerDeviceConfig displayHelper,
            VideoPlayerPrismConfig resourceHelper, ConnectivityService connectivityService,
            SendingCourier courier, VideoPlayerConfiguration navigator, SavedStateRegistry savedState,
            kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandler, FragmentManager fragmentManager,
            ControlsProvider extraControlsProvider) {
        // createVideoPlayerView receives the collaborators in the same order as this method's
        // parameters; a null view throws instead of being injected.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createVideoPlayerView(viewHelpers, displayHelper,
                resourceHelper, connectivityService, courier, navigator, savedState, errorHandler,
                fragmentManager, extraControlsProvider));
    }

    @Override
    public VideoPlayerView get() {
        // Because providers are queried left to right, argsProvider runs first and eventsProvider
        // last; a provider that throws stops construction before createVideoPlayerView is reached.
        return provideVideoPlayerView(module, argsProvider.get(), analyticsProvider.get(),
                formatterProvider.get(), connectivityProvider.get(), courierProvider.get(),
                navigatorProvider.get(), savedStateProvider.get(), errorHandlerProvider.get(),
                fragmentManagerProvider.get(), eventsProvider.get());
    }
}
