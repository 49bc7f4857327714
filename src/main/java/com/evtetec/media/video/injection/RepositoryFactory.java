/*
 * Makes the MediaPlayerRepository from VideoPlayerDependencies injectable. The static
 * provideRepository reads getMediaPlayerRepository and null-checks it; get() is a thin wrapper
 * that calls it with the stored dependencies, so both paths behave the same.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.player.creation.repository.MediaPlayerRepository;

public final class RepositoryFactory implements dagger.internal.Factory<MediaPlayerRepository> {
    private final VideoPlayerDependencies dependencies;

    public RepositoryFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static RepositoryFactory create(VideoPlayerDependencies dependencies) {
        return new RepositoryFactory(dependencies);
    }

    public static MediaPlayerRepository provideRepository(VideoPlayerDependencies dependencies) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(dependencies.getMediaPlayerRepository());
    }

    @Override
    public MediaPlayerRepository get() {
        return provideRepository(dependencies);
    }
}
