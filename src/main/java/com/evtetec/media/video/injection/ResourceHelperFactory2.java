package com.evtetec.media.video.injection;

import android.content.res.Resources;

import media.player.config.VideoPlayerPrismConfig;

import ws.b_2;

/**
 * Builds a VideoPlayerPrismConfig from Resources through createPrismConfig. VideoPlayerViewFactory
 * takes this type as resourceHelper.
 */
public final class ResourceHelperFactory2 implements gs.d_2<VideoPlayerPrismConfig> {
    private final VideoPlayerViewModule module;

    private final b_2<Resources> resourcesProvider;

    public ResourceHelperFactory2(VideoPlayerViewModule module,
            b_2<Resources> resourcesProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
    }

    public static ResourceHelperFactory2 create(VideoPlayerViewModule module,
            b_2<Resources> resourcesProvider) {
        return new ResourceHelperFactory2(module, resourcesProvider);
    }

    public static VideoPlayerPrismConfig provideResourceHelper(VideoPlayerViewModule module,
            Resources resources) {
        return gs.f_2.e(module.createPrismConfig(resources));
    }

    @Override
    public VideoPlayerPrismConfig get() {
        return provideResourceHelper(module, resourcesProvider.get());
    }
}
