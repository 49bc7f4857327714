package com.evtetec.media.video.injection;

import android.os.Bundle;

import javax.inject.Provider;

/**
 * Despite its name, this yields the overlay-enabled flag read by module.isOverlayEnabled, not an
 * autoplay flag.
 */
public final class AutoPlayFlagFactory2 implements dagger.internal.Factory<Boolean> {
    private final VideoPlayerMviModule module;

    private final Provider<Bundle> bundleProvider;

    public AutoPlayFlagFactory2(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static AutoPlayFlagFactory2 create(VideoPlayerMviModule module,
            Provider<Bundle> bundleProvider) {
        return new AutoPlayFlagFactory2(module, bundleProvider);
    }

    public static boolean provideAutoPlayFlag(VideoPlayerMviModule module,
            Bundle bundle) {
        return module.isOverlayEnabled(bundle);
    }

    @Override
    public Boolean get() {
        return provideAutoPlayFlag(module, bundleProvider.get());
    }
}
