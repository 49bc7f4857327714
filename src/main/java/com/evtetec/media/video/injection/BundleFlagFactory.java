package com.evtetec.media.video.injection;

import android.os.Bundle;

import ws.b_2;

/**
 * Reads the muted flag from a Bundle through module.isMuted, whatever this class is named.
 */
public final class BundleFlagFactory implements gs.d_2<Boolean> {
    private final VideoPlayerMviModule module;

    private final b_2<Bundle> bundleProvider;

    public BundleFlagFactory(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static BundleFlagFactory create(VideoPlayerMviModule module,
            b_2<Bundle> bundleProvider) {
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
