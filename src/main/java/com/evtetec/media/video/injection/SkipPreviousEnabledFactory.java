package com.evtetec.media.video.injection;

import android.os.Bundle;
import javax.inject.Provider;

public final class SkipPreviousEnabledFactory implements dagger.internal.Factory<Boolean> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;
    public SkipPreviousEnabledFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static SkipPreviousEnabledFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        return new SkipPreviousEnabledFactory(module,bundleProvider);
    }
    /**
     * The value comes from isSkipPreviousEnabled on the bundle; get() boxes the primitive boolean
     * into a Boolean.
     */
    public static boolean provideSkipPreviousEnabled(VideoPlayerMviModule instance, Bundle bundle) {
        return instance.isSkipPreviousEnabled(bundle);
    }
    @Override
    public Boolean get() {
        return provideSkipPreviousEnabled(module,bundleProvider.get());
    }
}
