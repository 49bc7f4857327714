package com.evtetec.media.video.injection;

import android.os.Bundle;
import com.evtetec.media.video.model.VideoPlayerOrigin;
import ws.b_2;

public final class VideoPlayerOriginFactory implements gs.d_2<VideoPlayerOrigin> {
    private final VideoPlayerMviModule module;
    private final b_2<Bundle> bundleProvider;
    public VideoPlayerOriginFactory(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static VideoPlayerOriginFactory create(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        return new VideoPlayerOriginFactory(module,bundleProvider);
    }
    /**
     * The origin is read from the bundle by getVideoOrigin, and a bundle value is requested anew
     * on each get().
     */
    public static VideoPlayerOrigin provideVideoPlayerOrigin(VideoPlayerMviModule instance, Bundle bundle) {
        return gs.f_2.e(instance.getVideoOrigin(bundle));
    }
    @Override
    public VideoPlayerOrigin get() {
        return provideVideoPlayerOrigin(module,bundleProvider.get());
    }
}
