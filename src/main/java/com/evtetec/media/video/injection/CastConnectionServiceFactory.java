package com.evtetec.media.video.injection;

import player.connectivity.Connectable;

public final class CastConnectionServiceFactory implements dagger.internal.Factory<Connectable> {
    private final VideoPlayerDependencies dependencies;
    public CastConnectionServiceFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static CastConnectionServiceFactory create(VideoPlayerDependencies dependencies) {
        return new CastConnectionServiceFactory(dependencies);
    }
    public static Connectable provideCastConnectionService(VideoPlayerDependencies instance) {
        // The Connectable is the cast connection service, returned without going through dagger.internal.Preconditions.checkNotNullFromProvides.
        return instance.getCastConnectionService();
    }
    @Override
    public Connectable get() {
        return provideCastConnectionService(dependencies);
    }
}
