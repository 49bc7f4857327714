package com.evtetec.media.video.injection;

import android.os.Bundle;
import com.evtetec.media.common.analytics.VideoStartType;
import ws.b_2;

public final class VideoStartTypeFactory implements gs.d_2<VideoStartType> {
    private final VideoPlayerMviModule module;
    private final b_2<Bundle> bundleProvider;
    public VideoStartTypeFactory(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static VideoStartTypeFactory create(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        return new VideoStartTypeFactory(module,bundleProvider);
    }
    /**
     * Derives the VideoStartType from the bundle through getStartType; the bundle is requested
     * again on every get().
     */
    public static VideoStartType provideVideoStartType(VideoPlayerMviModule instance, Bundle bundle) {
        return gs.f_2.e(instance.getStartType(bundle));
    }
    @Override
    public VideoStartType get() {
        return provideVideoStartType(module,bundleProvider.get());
    }
}
