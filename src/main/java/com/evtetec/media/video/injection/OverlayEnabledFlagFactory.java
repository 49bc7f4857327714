package com.evtetec.media.video.injection;

import android.os.Bundle;

import javax.inject.Provider;

/**
 * This yields the overlay-enabled flag read by module.isOverlayEnabled, not an
 * autoplay flag.
 */
public final class OverlayEnabledFlagFactory implements dagger.internal.Factory<Boolean> {
    private final VideoPlayerMviModule module;

    private final Provider<Bundle> bundleProvider;

    public OverlayEnabledFlagFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static OverlayEnabledFlagFactory create(VideoPlayerMviModule module,
            Provider<Bundle> bundleProvider) {
        return new OverlayEnabledFlagFactory(module, bundleProvider);
    }

    public static boolean provideOverlayEnabledFlag(VideoPlayerMviModule module,
            Bundle bundle) {
        return module.isOverlayEnabled(bundle);
    }

    @Override
    public Boolean get() {
        return provideOverlayEnabledFlag(module, bundleProvider.get());
    }
}
