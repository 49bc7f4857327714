package com.evtetec.media.video.injection;

import android.os.Bundle;
import ws.b_2;

public final class IntFromBundleFactory implements gs.d_2<Integer> {
    private final VideoPlayerMviModule module;
    private final b_2<Bundle> bundleProvider;
    public IntFromBundleFactory(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static IntFromBundleFactory create(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        return new IntFromBundleFactory(module,bundleProvider);
    }
    /**
     * The int is the binge count read by getBingeCount; get() boxes it into an Integer on each
     * call.
     */
    public static int provideIntFromBundle(VideoPlayerMviModule instance, Bundle bundle) {
        return instance.getBingeCount(bundle);
    }
    @Override
    public Integer get() {
        return provideIntFromBundle(module,bundleProvider.get());
    }
}
