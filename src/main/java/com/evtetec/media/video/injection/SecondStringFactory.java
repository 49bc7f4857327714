package com.evtetec.media.video.injection;

import android.os.Bundle;
import ws.b_2;

public final class SecondStringFactory implements gs.d_2<String> {
    private final VideoPlayerMviModule module;
    private final b_2<Bundle> bundleProvider;
    public SecondStringFactory(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static SecondStringFactory create(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        return new SecondStringFactory(module,bundleProvider);
    }
    /**
     * Yields the video id from getVideoId; the two String factories differ only in which module
     * getter they call.
     */
    public static String provideSecondString(VideoPlayerMviModule instance, Bundle bundle) {
        return gs.f_2.e(instance.getVideoId(bundle));
    }
    @Override
    public String get() {
        return provideSecondString(module,bundleProvider.get());
    }
}
