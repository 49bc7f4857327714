package com.evtetec.media.video.injection;

import app.player.telemetry.CourierRepository;

public final class DependencyFFactory implements dagger.internal.Factory<CourierRepository> {
    private final VideoPlayerDependencies dependencies;
    public DependencyFFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static DependencyFFactory create(VideoPlayerDependencies dependencies) {
        return new DependencyFFactory(dependencies);
    }
    /**
     * Supplies the CourierRepository from getCourierRepository on the dependencies object fixed at
     * construction.
     */
    public static CourierRepository provideDependencyF(VideoPlayerDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCourierRepository());
    }
    @Override
    public CourierRepository get() {
        return provideDependencyF(dependencies);
    }
}
