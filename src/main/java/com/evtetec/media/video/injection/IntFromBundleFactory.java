package com.evtetec.media.video.injection;

import android.os.Bundle;
import javax.inject.Provider;

public final class IntFromBundleFactory implements dagger.internal.Factory<Integer> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;
    public IntFromBundleFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static IntFromBundleFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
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
