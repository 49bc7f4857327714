package com.evtetec.media.video.injection;

import app.media.VideoSource;

/**
 * Despite the name, this yields the dependencies' video repository, typed as VideoSource.
 */
public final class TrackerFactory implements dagger.internal.Factory<VideoSource> {
    private final VideoPlayerDependencies dependencies;

    public TrackerFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static TrackerFactory create(VideoPlayerDependencies dependencies) {
        return new TrackerFactory(dependencies);
    }

    public static VideoSource provideTracker(VideoPlayerDependencies dependencies) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(dependencies.getVideoRepository());
    }

    @Override
    public VideoSource get() {
        return provideTracker(dependencies);
    }
}
