/*
 * Supplies a CourierRepository by calling getCourierRepository on the VideoPlayerDependencies
 * passed at construction. Each get() repeats that call, and a null result is rejected with a
 * NullPointerException.
 */
package com.evtetec.media.video.injection;

import app.player.telemetry.CourierRepository;

public final class CourierRepositoryFactory implements dagger.internal.Factory<CourierRepository> {
    private final VideoPlayerDependencies dependencies;
    public CourierRepositoryFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static CourierRepositoryFactory create(VideoPlayerDependencies dependencies) {
        return new CourierRepositoryFactory(dependencies);
    }
    public static CourierRepository provideCourierRepository(VideoPlayerDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCourierRepository());
    }
    @Override
    public CourierRepository get() {
        return provideCourierRepository(dependencies);
    }
}
