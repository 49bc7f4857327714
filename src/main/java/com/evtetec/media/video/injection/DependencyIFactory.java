package com.evtetec.media.video.injection;

import app.media.context.MediaPlayerContextHolder;

public final class DependencyIFactory implements dagger.internal.Factory<MediaPlayerContextHolder> {
    private final VideoPlayerDependencies dependencies;
    public DependencyIFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static DependencyIFactory create(VideoPlayerDependencies dependencies) {
        return new DependencyIFactory(dependencies);
    }
    /**
     * The MediaPlayerContextHolder handed out is whatever getMediaPlayerBuilderContext returns on the
     * fixed dependencies object.
     */
    public static MediaPlayerContextHolder provideDependencyI(VideoPlayerDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getMediaPlayerBuilderContext());
    }
    @Override
    public MediaPlayerContextHolder get() {
        return provideDependencyI(dependencies);
    }
}
