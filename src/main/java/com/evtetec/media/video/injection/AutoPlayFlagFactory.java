package com.evtetec.media.video.injection;

import android.os.Bundle;
import ws.b_2;

public final class AutoPlayFlagFactory implements gs.d_2<Boolean> {
    private final VideoPlayerMviModule module;
    private final b_2<Bundle> bundleProvider;
    public AutoPlayFlagFactory(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static AutoPlayFlagFactory create(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        return new AutoPlayFlagFactory(module,bundleProvider);
    }
    /**
     * The flag is read from the bundle by isSkipNextEnabled; get() boxes the primitive result into
     * a Boolean.
     */
    public static boolean provideAutoPlayFlag(VideoPlayerMviModule instance, Bundle bundle) {
        return instance.isSkipNextEnabled(bundle);
    }
    @Override
    public Boolean get() {
        return provideAutoPlayFlag(module,bundleProvider.get());
    }
}
