package com.evtetec.media.video.injection;

import android.os.Bundle;

import javax.inject.Provider;

/**
 * Reads the muted flag from a Bundle through module.isMuted, whatever this class is named.
 */
public final class BundleFlagFactory implements dagger.internal.Factory<Boolean> {
    private final VideoPlayerMviModule module;

    private final Provider<Bundle> bundleProvider;

    public BundleFlagFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static BundleFlagFactory create(VideoPlayerMviModule module,
            Provider<Bundle> bundleProvider) {
        return new BundleFlagFactory(module, bundleProvider);
    }

    public static boolean provideBundleFlag(VideoPlayerMviModule module,
            Bundle bundle) {
        return module.isMuted(bundle);
    }

    @Override
    public Boolean get() {
        return provideBundleFlag(module, bundleProvider.get());
    }
}
