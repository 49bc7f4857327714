package com.evtetec.media.video.injection;

import player.connectivity.Connectable;

public final class DependencyDFactory implements gs.d_2<Connectable> {
    private final VideoPlayerDependencies dependencies;
    public DependencyDFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static DependencyDFactory create(VideoPlayerDependencies dependencies) {
        return new DependencyDFactory(dependencies);
    }
    public static Connectable provideDependencyD(VideoPlayerDependencies instance) {
        // The Connectable is the cast connection service, returned without going through gs.f_2.e.
        return instance.getCastConnectionService();
    }
    @Override
    public Connectable get() {
        return provideDependencyD(dependencies);
    }
}
