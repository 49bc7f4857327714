package com.evtetec.media.video.injection;

import player.connectivity.Connectable;

public final class DependencyDFactory implements dagger.internal.Factory<Connectable> {
    private final VideoPlayerDependencies dependencies;
    public DependencyDFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static DependencyDFactory create(VideoPlayerDependencies dependencies) {
        return new DependencyDFactory(dependencies);
    }
    public static Connectable provideDependencyD(VideoPlayerDependencies instance) {
        // The Connectable is the cast connection service, returned without going through dagger.internal.Preconditions.checkNotNullFromProvides.
        return instance.getCastConnectionService();
    }
    @Override
    public Connectable get() {
        return provideDependencyD(dependencies);
    }
}
