package com.evtetec.media.video.injection;

import com.evtetec.media.player.creation.repository.MediaPlayerRepository;

/**
 * Hands out the MediaPlayerRepository held by the dependencies object. This class only forwards
 * it.
 */
public final class RepositoryFactory implements gs.d_2<MediaPlayerRepository> {
    private final VideoPlayerDependencies dependencies;

    public RepositoryFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static RepositoryFactory create(VideoPlayerDependencies dependencies) {
        return new RepositoryFactory(dependencies);
    }

    public static MediaPlayerRepository provideRepository(VideoPlayerDependencies dependencies) {
        return gs.f_2.e(dependencies.getMediaPlayerRepository());
    }

    @Override
    public MediaPlayerRepository get() {
        return provideRepository(dependencies);
    }
}
