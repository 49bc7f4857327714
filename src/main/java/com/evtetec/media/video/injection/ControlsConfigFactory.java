package com.evtetec.media.video.injection;

import android.content.res.Resources;
import app.player.config2.VideoPlayerConfiguration;
import media.player.config.VideoPlayerControlsConfig;
import javax.inject.Provider;

/**
 * Produces a VideoPlayerControlsConfig through the view-model module's createControlsConfig.
 */
public final class ControlsConfigFactory implements dagger.internal.Factory<VideoPlayerControlsConfig> {
    private final VideoPlayerViewModelModule module;
    private final Provider<Resources> resourcesProvider;
    private final Provider<VideoPlayerConfiguration> configurationProvider;
    public ControlsConfigFactory(VideoPlayerViewModelModule module, Provider<Resources> resourcesProvider, Provider<VideoPlayerConfiguration> configurationProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
        this.configurationProvider = configurationProvider;
    }
    public static ControlsConfigFactory create(VideoPlayerViewModelModule module, Provider<Resources> resourcesProvider, Provider<VideoPlayerConfiguration> configurationProvider) {
        return new ControlsConfigFactory(module,resourcesProvider,configurationProvider);
    }
    /**
     * Combines Android Resources with the VideoPlayerConfiguration; both are fetched fresh on each
     * get().
     */
    public static VideoPlayerControlsConfig provideControlsConfig(VideoPlayerViewModelModule instance, Resources resources, VideoPlayerConfiguration configuration) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createControlsConfig(resources,configuration));
    }
    @Override
    public VideoPlayerControlsConfig get() {
        return provideControlsConfig(module,resourcesProvider.get(),configurationProvider.get());
    }
}
