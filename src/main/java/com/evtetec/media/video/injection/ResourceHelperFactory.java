package com.evtetec.media.video.injection;

import android.content.res.Resources;
import app.player.config2.VideoPlayerConfiguration;
import media.player.config.VideoPlayerControlsConfig;
import javax.inject.Provider;

/**
 * Produces a VideoPlayerControlsConfig through the view-model module's createControlsConfig; the
 * class name does not reflect that product.
 */
public final class ResourceHelperFactory implements dagger.internal.Factory<VideoPlayerControlsConfig> {
    private final VideoPlayerViewModelModule module;
    private final Provider<Resources> resourcesProvider;
    private final Provider<VideoPlayerConfiguration> helperProvider;
    public ResourceHelperFactory(VideoPlayerViewModelModule module, Provider<Resources> resourcesProvider, Provider<VideoPlayerConfiguration> helperProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
        this.helperProvider = helperProvider;
    }
    public static ResourceHelperFactory create(VideoPlayerViewModelModule module, Provider<Resources> resourcesProvider, Provider<VideoPlayerConfiguration> helperProvider) {
        return new ResourceHelperFactory(module,resourcesProvider,helperProvider);
    }
    /**
     * Combines Android Resources with the VideoPlayerConfiguration; both are fetched fresh on each
     * get().
     */
    public static VideoPlayerControlsConfig provideResourceHelper(VideoPlayerViewModelModule instance, Resources resources, VideoPlayerConfiguration helper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createControlsConfig(resources,helper));
    }
    @Override
    public VideoPlayerControlsConfig get() {
        return provideResourceHelper(module,resourcesProvider.get(),helperProvider.get());
    }
}
