/*
 * Supplies a VideoPlayerConfiguration read from a PlayerConfigSourceHolder. There is no provider
 * dependency, so get() forwards the holder given at construction to the static proxy; create() is
 * a static shortcut for the constructor.
 */
package bralevo;

import app.player.config2.VideoPlayerConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerSessionConfigFactory implements Factory<VideoPlayerConfiguration> {
    private final PlayerConfigSourceHolder holder;

    public PlayerSessionConfigFactory(PlayerConfigSourceHolder playerConfigSourceHolder) {
        this.holder = playerConfigSourceHolder;
    }

    public static PlayerSessionConfigFactory create(PlayerConfigSourceHolder playerConfigSourceHolder) {
        return new PlayerSessionConfigFactory(playerConfigSourceHolder);
    }

    public static VideoPlayerConfiguration proxyProvideSessionConfig(PlayerConfigSourceHolder playerConfigSourceHolder) {
        // checkNotNullFromProvides throws a NullPointerException if the holder returns null.
        return Preconditions.checkNotNullFromProvides(playerConfigSourceHolder.provideVideoPlayerConfiguration());
    }

    @Override
    public VideoPlayerConfiguration get() {
        return proxyProvideSessionConfig(this.holder);
    }
}
