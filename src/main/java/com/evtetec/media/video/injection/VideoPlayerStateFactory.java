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

import ws.b_2;

/**
 * Builds the starting VideoIntent from launch arguments, device services and configuration, which
 * are sixteen inputs in total.
 */
public final class VideoPlayerStateFactory implements gs.d_2<VideoIntent> {
    private final VideoPlayerMviModule module;

    /**
     * Three String sources (player, video and program id) share one type, so the compiler cannot
     * catch them being swapped in get().
     */
    private final b_2<String> playerIdProvider;

    private final b_2<String> videoIdProvider;

    private final b_2<VideoPlayerOrigin> originProvider;

    private final b_2<MediaPageViewType> pageViewTypeProvider;

    private final b_2<String> programIdProvider;

    /**
     * The map is passed to the module as received. This class makes no copy.
     */
    private final b_2<HashMap<String, Object>> extrasProvider;

    /**
     * Four Boolean sources also share a type, so muted, overlayEnabled, autoPlay and showControls
     * must stay in this order in get().
     */
    private final b_2<Boolean> mutedProvider;

    private final b_2<Boolean> overlayEnabledProvider;

    private final b_2<Boolean> autoPlayProvider;

    private final b_2<Boolean> showControlsProvider;

    private final b_2<VideoStartType> startTypeProvider;

    /**
     * This value is unboxed to int in get(), so a null from this source throws
     * NullPointerException.
     */
    private final b_2<Integer> startPositionProvider;

    private final b_2<ImmersiveType> immersiveTypeProvider;

    private final b_2<Connectable> connectableProvider;

    private final b_2<AccessibilityManager> accessibilityManagerProvider;

    private final b_2<VideoPlayerConfiguration> configurationProvider;

    public VideoPlayerStateFactory(VideoPlayerMviModule module,
            b_2<String> playerIdProvider, b_2<String> videoIdProvider,
            b_2<VideoPlayerOrigin> originProvider,
            b_2<MediaPageViewType> pageViewTypeProvider,
            b_2<String> programIdProvider,
            b_2<HashMap<String, Object>> extrasProvider,
            b_2<Boolean> mutedProvider, b_2<Boolean> overlayEnabledProvider,
            b_2<Boolean> autoPlayProvider, b_2<Boolean> showControlsProvider,
            b_2<VideoStartType> startTypeProvider,
            b_2<Integer> startPositionProvider,
            b_2<ImmersiveType> immersiveTypeProvider,
            b_2<Connectable> connectableProvider,
            b_2<AccessibilityManager> accessibilityManagerProvider,
            b_2<VideoPlayerConfiguration> configurationProvider) {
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
            b_2<String> playerIdProvider, b_2<String> videoIdProvider,
            b_2<VideoPlayerOrigin> originProvider,
            b_2<MediaPageViewType> pageViewTypeProvider,
            b_2<String> programIdProvider,
            b_2<HashMap<String, Object>> extrasProvider,
            b_2<Boolean> mutedProvider, b_2<Boolean> overlayEnabledProvider,
            b_2<Boolean> autoPlayProvider, b_2<Boolean> showControlsProvider,
            b_2<VideoStartType> startTypeProvider,
            b_2<Integer> startPositionProvider,
            b_2<ImmersiveType> immersiveTypeProvider,
            b_2<Connectable> connectableProvider,
            b_2<AccessibilityManager> accessibilityManagerProvider,
            b_2<VideoPlayerConfiguration> configurationProvider) {
        return new VideoPlayerStateFactory(module, playerIdProvider, videoIdProvider, originProvider,
                pageViewTypeProvider, programIdProvider, extrasProvider, mutedProvider,
                overlayEnabledProvider, autoPlayProvider, showControlsProvider, startTypeProvider,
                startPositionProvider, immersiveTypeProvider, connectableProvider,
                accessibilityManagerProvider, configurationProvider);
    }

    /**
     * The flags and start position are primitives here, so callers holding boxed values must make
     * sure they are non-null first.
     */
    public static VideoIntent provideVideoPlayerState(VideoPlayerMviModule module,
            String playerId, String videoId, VideoPlayerOrigin origin,
            MediaPageViewType pageViewType, String programId,
            HashMap<String, Object> extras, boolean muted, boolean overlayEnabled,
            boolean autoPlay, boolean showControls, VideoStartType startType,
            int startPosition, ImmersiveType immersiveType, Connectable session,
            AccessibilityManager accessibilityManager, VideoPlayerConfiguration settings) {
        return gs.f_2.e(module.buildPlayerIntent(playerId, videoId, origin,
                pageViewType, programId, extras, muted, overlayEnabled, autoPlay, showControls,
                startType, startPosition, immersiveType, session, accessibilityManager, settings));
    }

    @Override
    public VideoIntent get() {
        return provideVideoPlayerState(module, playerIdProvider.get(), videoIdProvider.get(),
                originProvider.get(), pageViewTypeProvider.get(), programIdProvider.get(),
                extrasProvider.get(), mutedProvider.get(), overlayEnabledProvider.get(),
                autoPlayProvider.get(), showControlsProvider.get(), startTypeProvider.get(),
                startPositionProvider.get(), immersiveTypeProvider.get(),
                connectableProvider.get(), accessibilityManagerProvider.get(),
                configurationProvider.get());
    }
}
