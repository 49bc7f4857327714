package com.evtetec.media.video.injection;

import android.os.Bundle;
import ws.b_2;

public final class StringFromBundleFactory implements gs.d_2<String> {
    private final VideoPlayerMviModule module;
    private final b_2<Bundle> bundleProvider;
    public StringFromBundleFactory(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static StringFromBundleFactory create(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        return new StringFromBundleFactory(module,bundleProvider);
    }
    /**
     * The string produced is the video type from getVideoType, not a general bundle lookup.
     */
    public static String provideStringFromBundle(VideoPlayerMviModule instance, Bundle bundle) {
        return gs.f_2.e(instance.getVideoType(bundle));
    }
    @Override
    public String get() {
        return provideStringFromBundle(module,bundleProvider.get());
    }
}
