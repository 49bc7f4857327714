package com.evtetec.media.video.injection;

import android.content.res.Resources;
import app.player.config2.VideoPlayerConfiguration;
import media.player.config.VideoPlayerControlsConfig;
import ws.b_2;

/**
 * Produces a VideoPlayerControlsConfig through the view-model module's createControlsConfig; the
 * class name does not reflect that product.
 */
public final class ResourceHelperFactory implements gs.d_2<VideoPlayerControlsConfig> {
    private final VideoPlayerViewModelModule module;
    private final b_2<Resources> resourcesProvider;
    private final b_2<VideoPlayerConfiguration> helperProvider;
    public ResourceHelperFactory(VideoPlayerViewModelModule module, b_2<Resources> resourcesProvider, b_2<VideoPlayerConfiguration> helperProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
        this.helperProvider = helperProvider;
    }
    public static ResourceHelperFactory create(VideoPlayerViewModelModule module, b_2<Resources> resourcesProvider, b_2<VideoPlayerConfiguration> helperProvider) {
        return new ResourceHelperFactory(module,resourcesProvider,helperProvider);
    }
    /**
     * Combines Android Resources with the VideoPlayerConfiguration; both are fetched fresh on each
     * get().
     */
    public static VideoPlayerControlsConfig provideResourceHelper(VideoPlayerViewModelModule instance, Resources resources, VideoPlayerConfiguration helper) {
        return gs.f_2.e(instance.createControlsConfig(resources,helper));
    }
    @Override
    public VideoPlayerControlsConfig get() {
        return provideResourceHelper(module,resourcesProvider.get(),helperProvider.get());
    }
}
