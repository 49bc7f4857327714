package com.evtetec.media.video.injection;

import app.media.VideoSource;

/**
 * This yields the dependencies' video repository, typed as VideoSource.
 */
public final class VideoRepositoryFactory implements dagger.internal.Factory<VideoSource> {
    private final VideoPlayerDependencies dependencies;

    public VideoRepositoryFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static VideoRepositoryFactory create(VideoPlayerDependencies dependencies) {
        return new VideoRepositoryFactory(dependencies);
    }

    public static VideoSource provideVideoRepository(VideoPlayerDependencies dependencies) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(dependencies.getVideoRepository());
    }

    @Override
    public VideoSource get() {
        return provideVideoRepository(dependencies);
    }
}
