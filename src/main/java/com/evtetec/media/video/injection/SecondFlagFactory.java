package com.evtetec.media.video.injection;

import android.os.Bundle;
import ws.b_2;

public final class SecondFlagFactory implements gs.d_2<Boolean> {
    private final VideoPlayerMviModule module;
    private final b_2<Bundle> bundleProvider;
    public SecondFlagFactory(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static SecondFlagFactory create(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        return new SecondFlagFactory(module,bundleProvider);
    }
    /**
     * The value comes from isSkipPreviousEnabled on the bundle; get() boxes the primitive boolean
     * into a Boolean.
     */
    public static boolean provideSecondFlag(VideoPlayerMviModule instance, Bundle bundle) {
        return instance.isSkipPreviousEnabled(bundle);
    }
    @Override
    public Boolean get() {
        return provideSecondFlag(module,bundleProvider.get());
    }
}
