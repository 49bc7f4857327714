package com.evtetec.media.video.injection;

import com.evtetec.media.video.viewmodel.VideoPlayerReducer;

/**
 * Supplies a VideoPlayerReducer, which the module builds with createViewStateFactory despite this
 * class's name.
 */
public final class ViewModelFactory2 implements dagger.internal.Factory<VideoPlayerReducer> {
    private final VideoPlayerViewModelModule module;

    public ViewModelFactory2(VideoPlayerViewModelModule module) {
        this.module = module;
    }

    public static ViewModelFactory2 create(VideoPlayerViewModelModule module) {
        return new ViewModelFactory2(module);
    }

    public static VideoPlayerReducer provideViewModel(VideoPlayerViewModelModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewStateFactory());
    }

    @Override
    public VideoPlayerReducer get() {
        return provideViewModel(module);
    }
}
