/*
 * Builds the initial VideoPlayerViewState by passing a CaptioningManager and a VideoPlayerOrigin
 * to VideoPlayerMviModule.provideInitialState. get() pulls the CaptioningManager before the
 * origin, in argument order, and delegates to the static provideMviViewModel, which can also be
 * called directly with values already in hand; nothing is cached between calls.
 */
package com.evtetec.media.video.injection;

import android.view.accessibility.CaptioningManager;

import com.evtetec.media.video.model.VideoPlayerOrigin;
import com.evtetec.media.video.viewmodel.VideoPlayerViewState;

import javax.inject.Provider;

public final class MviViewModelFactory implements dagger.internal.Factory<VideoPlayerViewState> {
    private final VideoPlayerMviModule module;

    private final Provider<CaptioningManager> captioningProvider;

    private final Provider<VideoPlayerOrigin> originProvider;

    public MviViewModelFactory(VideoPlayerMviModule module,
            Provider<CaptioningManager> captioningProvider,
            Provider<VideoPlayerOrigin> originProvider) {
        this.module = module;
        this.captioningProvider = captioningProvider;
        this.originProvider = originProvider;
    }

    public static MviViewModelFactory create(VideoPlayerMviModule module,
            Provider<CaptioningManager> captioningProvider,
            Provider<VideoPlayerOrigin> originProvider) {
        return new MviViewModelFactory(module, captioningProvider, originProvider);
    }

    public static VideoPlayerViewState provideMviViewModel(VideoPlayerMviModule module,
            CaptioningManager captionManager, VideoPlayerOrigin origin) {
        // Despite the method name, the result is the state object from provideInitialState; a null
        // result throws instead of being injected.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInitialState(captionManager, origin));
    }

    @Override
    public VideoPlayerViewState get() {
        return provideMviViewModel(module, captioningProvider.get(), originProvider.get());
    }
}
