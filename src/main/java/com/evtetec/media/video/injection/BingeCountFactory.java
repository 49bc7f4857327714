/*
 * Supplies an Integer by asking VideoPlayerMviModule.getBingeCount about the Bundle from
 * bundleProvider, which is read again on every get().
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;
import javax.inject.Provider;

public final class BingeCountFactory implements dagger.internal.Factory<Integer> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;
    public BingeCountFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static BingeCountFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        return new BingeCountFactory(module,bundleProvider);
    }
    public static int provideBingeCount(VideoPlayerMviModule instance, Bundle bundle) {
        // An int return cannot be null, so there is no null check; get() boxes the value, for
        // example 3 becomes Integer 3.
        return instance.getBingeCount(bundle);
    }
    @Override
    public Integer get() {
        return provideBingeCount(module,bundleProvider.get());
    }
}
