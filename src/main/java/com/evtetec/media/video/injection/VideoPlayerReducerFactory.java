package com.evtetec.media.video.injection;

import com.evtetec.media.video.viewmodel.VideoPlayerReducer;

/**
 * Supplies a VideoPlayerReducer, which the module builds with createViewStateFactory.
 */
public final class VideoPlayerReducerFactory implements dagger.internal.Factory<VideoPlayerReducer> {
    private final VideoPlayerViewModelModule module;

    public VideoPlayerReducerFactory(VideoPlayerViewModelModule module) {
        this.module = module;
    }

    public static VideoPlayerReducerFactory create(VideoPlayerViewModelModule module) {
        return new VideoPlayerReducerFactory(module);
    }

    public static VideoPlayerReducer provideVideoPlayerReducer(VideoPlayerViewModelModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewStateFactory());
    }

    @Override
    public VideoPlayerReducer get() {
        return provideVideoPlayerReducer(module);
    }
}
