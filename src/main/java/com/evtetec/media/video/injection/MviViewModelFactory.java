package com.evtetec.media.video.injection;

import android.view.accessibility.CaptioningManager;

import com.evtetec.media.video.model.VideoPlayerOrigin;
import com.evtetec.media.video.viewmodel.VideoPlayerViewState;

import ws.b_2;

/**
 * Supplies the initial VideoPlayerViewState, built by the module from the captioning settings and
 * the player origin.
 */
public final class MviViewModelFactory implements gs.d_2<VideoPlayerViewState> {
    private final VideoPlayerMviModule module;

    private final b_2<CaptioningManager> captioningProvider;

    private final b_2<VideoPlayerOrigin> originProvider;

    public MviViewModelFactory(VideoPlayerMviModule module,
            b_2<CaptioningManager> captioningProvider,
            b_2<VideoPlayerOrigin> originProvider) {
        this.module = module;
        this.captioningProvider = captioningProvider;
        this.originProvider = originProvider;
    }

    public static MviViewModelFactory create(VideoPlayerMviModule module,
            b_2<CaptioningManager> captioningProvider,
            b_2<VideoPlayerOrigin> originProvider) {
        return new MviViewModelFactory(module, captioningProvider, originProvider);
    }

    public static VideoPlayerViewState provideMviViewModel(VideoPlayerMviModule module,
            CaptioningManager captionManager, VideoPlayerOrigin origin) {
        return gs.f_2.e(module.provideInitialState(captionManager, origin));
    }

    @Override
    public VideoPlayerViewState get() {
        return provideMviViewModel(module, captioningProvider.get(), originProvider.get());
    }
}
