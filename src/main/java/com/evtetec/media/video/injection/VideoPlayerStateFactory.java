/*
 * Builds a VideoIntent from sixteen separately provided values by passing them to
 * VideoPlayerMviModule.buildPlayerIntent. The values cover identifiers (player, video and program
 * ids), context (origin, page view type, extras map, immersive type, start type and start
 * position), four flags, and runtime services (a Connectable, the AccessibilityManager and a
 * VideoPlayerConfiguration). get() resolves every provider in declaration order, unboxes the flags
 * and position, and hands them to the static provideVideoPlayerState, which null-checks the
 * module's answer.
 */
package com.evtetec.media.video.injection;

import android.view.accessibility.AccessibilityManager;

import com.evtetec.media.common.analytics.VideoStartType;
import com.evtetec.media.common.video.model.ImmersiveType;
import com.evtetec.media.video.model.MediaPageViewType;
import com.evtetec.media.video.model.VideoPlayerOrigin;
import com.evtetec.media.video.view.VideoIntent;

import java.util.HashMap;

import app.player.config2.VideoPlayerConfiguration;

import player.connectivity.Connectable;

import javax.inject.Provider;

public final class VideoPlayerStateFactory implements dagger.internal.Factory<VideoIntent> {
    private final VideoPlayerMviModule module;

    /**
     * The three String providers (player id, video id, program id) share one type, so only their
     * position in the constructor keeps them apart; a swapped argument still compiles.
     */
    private final Provider<String> playerIdProvider;

    private final Provider<String> videoIdProvider;

    private final Provider<VideoPlayerOrigin> originProvider;

    private final Provider<MediaPageViewType> pageViewTypeProvider;

    private final Provider<String> programIdProvider;

    /**
     * Supplies the extras map typed as HashMap; this factory passes the reference straight through
     * to buildPlayerIntent.
     */
    private final Provider<HashMap<String, Object>> extrasProvider;

    /**
     * The four Boolean providers (muted, overlay enabled, auto play, show controls) are likewise
     * told apart only by position.
     */
    private final Provider<Boolean> mutedProvider;

    private final Provider<Boolean> overlayEnabledProvider;

    private final Provider<Boolean> autoPlayProvider;

    private final Provider<Boolean> showControlsProvider;

    private final Provider<VideoStartType> startTypeProvider;

    /**
     * Boxed Integer; get() unboxes it into the int startPosition, so a null from this provider
     * throws NullPointerException.
     */
    private final Provider<Integer> startPositionProvider;

    private final Provider<ImmersiveType> immersiveTypeProvider;

    /**
     * Supplies the Connectable passed to buildPlayerIntent as session.
     */
    private final Provider<Connectable> connectableProvider;

    private final Provider<AccessibilityManager> accessibilityManagerProvider;

    /**
     * Supplies the VideoPlayerConfiguration that reaches buildPlayerIntent as settings.
     */
    private final Provider<VideoPlayerConfiguration> configurationProvider;

    public VideoPlayerStateFactory(VideoPlayerMviModule module,
            Provider<String> playerIdProvider, Provider<String> videoIdProvider,
            Provider<VideoPlayerOrigin> originProvider,
            Provider<MediaPageViewType> pageViewTypeProvider,
            Provider<String> programIdProvider,
            Provider<HashMap<String, Object>> extrasProvider,
            Provider<Boolean> mutedProvider, Provider<Boolean> overlayEnabledProvider,
            Provider<Boolean> autoPlayProvider, Provider<Boolean> showControlsProvider,
            Provider<VideoStartType> startTypeProvider,
            Provider<Integer> startPositionProvider,
            Provider<ImmersiveType> immersiveTypeProvider,
            Provider<Connectable> connectableProvider,
            Provider<AccessibilityManager> accessibilityManagerProvider,
            Provider<VideoPlayerConfiguration> configurationProvider) {
        this.module = module;
        this.playerIdProvider = playerIdProvider;
        this.videoIdProvider = videoIdProvider;
        this.originProvider = originProvider;
        this.pageViewTypeProvider = pageViewTypeProvider;
        this.programIdProvider = programIdProvider;
        this.extrasProvider = extrasProvider;
        this.mutedProvider = mutedProvider;
        this.overlayEnabledProvider = overlayEnabledProvider;
        this.autoPlayProvider = autoPlayProvider;
        this.showControlsProvider = showControlsProvider;
        this.startTypeProvider = startTypeProvider;
        this.startPositionProvider = startPositionProvider;
        this.immersiveTypeProvider = immersiveTypeProvider;
        this.connectableProvider = connectableProvider;
        this.accessibilityManagerProvider = accessibilityManagerProvider;
        this.configurationProvider = configurationProvider;
    }

    public static VideoPlayerStateFactory create(VideoPlayerMviModule module,
            Provider<String> playerIdProvider, Provider<String> videoIdProvider,
            Provider<VideoPlayerOrigin> originProvider,
            Provider<MediaPageViewType> pageViewTypeProvider,
            Provider<String> programIdProvider,
            Provider<HashMap<String, Object>> extrasProvider,
            Provider<Boolean> mutedProvider, Provider<Boolean> overlayEnabledProvider,
            Provider<Boolean> autoPlayProvider, Provider<Boolean> showControlsProvider,
            Provider<VideoStartType> startTypeProvider,
            Provider<Integer> startPositionProvider,
            Provider<ImmersiveType> immersiveTypeProvider,
            Provider<Connectable> connectableProvider,
            Provider<AccessibilityManager> accessibilityManagerProvider,
            Provider<VideoPlayerConfiguration> configurationProvider) {
        return new VideoPlayerStateFactory(module, playerIdProvider, videoIdProvider, originProvider,
                pageViewTypeProvider, programIdProvider, extrasProvider, mutedProvider,
                overlayEnabledProvider, autoPlayProvider, showControlsProvider, startTypeProvider,
                startPositionProvider, immersiveTypeProvider, connectableProvider,
                accessibilityManagerProvider, configurationProvider);
    }

    /**
     * Takes primitives for the flags and start position, so those cannot be null here; every
     * argument is forwarded to buildPlayerIntent in the order it is received.
     */
    public static VideoIntent provideVideoPlayerState(VideoPlayerMviModule module,
            String playerId, String videoId, VideoPlayerOrigin origin,
            MediaPageViewType pageViewType, String programId,
            HashMap<String, Object> extras, boolean muted, boolean overlayEnabled,
            boolean autoPlay, boolean showControls, VideoStartType startType,
            int startPosition, ImmersiveType immersiveType, Connectable session,
            AccessibilityManager accessibilityManager, VideoPlayerConfiguration settings) {
        // A null VideoIntent from buildPlayerIntent is rejected here with an exception.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.buildPlayerIntent(playerId, videoId, origin,
                pageViewType, programId, extras, muted, overlayEnabled, autoPlay, showControls,
                startType, startPosition, immersiveType, session, accessibilityManager, settings));
    }

    @Override
    public VideoIntent get() {
        // Arguments are evaluated left to right, so playerIdProvider is queried first and
        // configurationProvider last; the Boolean and Integer values unbox when bound to the
        // primitive parameters, so a null from any of those five providers fails with
        // NullPointerException. Example: if startPositionProvider returns null, get() throws
        // before buildPlayerIntent runs, after the twelve providers ahead of it have already been
        // called.
        return provideVideoPlayerState(module, playerIdProvider.get(), videoIdProvider.get(),
                originProvider.get(), pageViewTypeProvider.get(), programIdProvider.get(),
                extrasProvider.get(), mutedProvider.get(), overlayEnabledProvider.get(),
                autoPlayProvider.get(), showControlsProvider.get(), startTypeProvider.get(),
                startPositionProvider.get(), immersiveTypeProvider.get(),
                connectableProvider.get(), accessibilityManagerProvider.get(),
                configurationProvider.get());
    }
}
