/*
 * Supplies a MediaPlayerContextHolder from the VideoPlayerDependencies held since construction.
 * get() adds nothing beyond calling the static method with that object.
 */
package com.evtetec.media.video.injection;

import app.media.context.MediaPlayerContextHolder;

public final class MediaPlayerBuilderContextFactory implements dagger.internal.Factory<MediaPlayerContextHolder> {
    private final VideoPlayerDependencies dependencies;
    public MediaPlayerBuilderContextFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static MediaPlayerBuilderContextFactory create(VideoPlayerDependencies dependencies) {
        return new MediaPlayerBuilderContextFactory(dependencies);
    }
    /**
     * The MediaPlayerContextHolder handed out is whatever getMediaPlayerBuilderContext returns on the
     * fixed dependencies object.
     */
    public static MediaPlayerContextHolder provideMediaPlayerBuilderContext(VideoPlayerDependencies instance) {
        // A null holder fails here with a NullPointerException, not in the code that receives it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getMediaPlayerBuilderContext());
    }
    @Override
    public MediaPlayerContextHolder get() {
        return provideMediaPlayerBuilderContext(dependencies);
    }
}
