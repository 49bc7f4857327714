/*
 * Supplies a ControlsProvider from getExtraControlsProvider on the VideoPlayerDependencies given
 * at construction. The value is null-checked, so a missing one fails here with a
 * NullPointerException and not later in its users.
 */
package com.evtetec.media.video.injection;

import player.events2.ControlsProvider;

public final class ConfigFactory implements dagger.internal.Factory<ControlsProvider> {
    private final VideoPlayerDependencies dependencies;
    public ConfigFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static ConfigFactory create(VideoPlayerDependencies dependencies) {
        return new ConfigFactory(dependencies);
    }
    public static ControlsProvider provideConfig(VideoPlayerDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getExtraControlsProvider());
    }
    @Override
    public ControlsProvider get() {
        return provideConfig(dependencies);
    }
}
