package com.evtetec.media.video.injection;

import android.os.Bundle;

import javax.inject.Provider;

/**
 * Reads the muted flag from a Bundle through module.isMuted.
 */
public final class MutedFlagFactory implements dagger.internal.Factory<Boolean> {
    private final VideoPlayerMviModule module;

    private final Provider<Bundle> bundleProvider;

    public MutedFlagFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static MutedFlagFactory create(VideoPlayerMviModule module,
            Provider<Bundle> bundleProvider) {
        return new MutedFlagFactory(module, bundleProvider);
    }

    public static boolean provideMutedFlag(VideoPlayerMviModule module,
            Bundle bundle) {
        return module.isMuted(bundle);
    }

    @Override
    public Boolean get() {
        return provideMutedFlag(module, bundleProvider.get());
    }
}
