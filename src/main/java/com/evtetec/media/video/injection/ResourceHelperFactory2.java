/*
 * Creates a VideoPlayerPrismConfig from Resources via VideoPlayerViewModule.createPrismConfig; the
 * provideResourceHelper name refers to this config type. get() takes Resources from its provider
 * on each call and passes them through the static method, keeping no state beyond the module and
 * provider references.
 */
package com.evtetec.media.video.injection;

import android.content.res.Resources;

import media.player.config.VideoPlayerPrismConfig;

import javax.inject.Provider;

public final class ResourceHelperFactory2 implements dagger.internal.Factory<VideoPlayerPrismConfig> {
    private final VideoPlayerViewModule module;

    private final Provider<Resources> resourcesProvider;

    public ResourceHelperFactory2(VideoPlayerViewModule module,
            Provider<Resources> resourcesProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
    }

    public static ResourceHelperFactory2 create(VideoPlayerViewModule module,
            Provider<Resources> resourcesProvider) {
        return new ResourceHelperFactory2(module, resourcesProvider);
    }

    public static VideoPlayerPrismConfig provideResourceHelper(VideoPlayerViewModule module,
            Resources resources) {
        // Throws when createPrismConfig returns null, so injected configs are never null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPrismConfig(resources));
    }

    @Override
    public VideoPlayerPrismConfig get() {
        return provideResourceHelper(module, resourcesProvider.get());
    }
}
