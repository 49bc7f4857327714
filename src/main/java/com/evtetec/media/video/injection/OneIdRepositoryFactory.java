/*
 * Exposes VideoPlayerDependencies.getOneIdRepository as an OneIdRepository binding. get()
 * delegates to the static provideOneIdRepository, which reads the dependency on each call and
 * throws rather than return null, so any caching is left to the dependency object.
 */
package com.evtetec.media.video.injection;

import com.evtetec.identity.oneid.OneIdRepository;

public final class OneIdRepositoryFactory implements dagger.internal.Factory<OneIdRepository> {
    private final VideoPlayerDependencies dependencies;

    public OneIdRepositoryFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static OneIdRepositoryFactory create(VideoPlayerDependencies dependencies) {
        return new OneIdRepositoryFactory(dependencies);
    }

    public static OneIdRepository provideOneIdRepository(VideoPlayerDependencies dependencies) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(dependencies.getOneIdRepository());
    }

    @Override
    public OneIdRepository get() {
        return provideOneIdRepository(dependencies);
    }
}
