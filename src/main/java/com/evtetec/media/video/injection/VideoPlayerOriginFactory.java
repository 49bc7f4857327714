/*
 * Supplies a VideoPlayerOrigin by passing the Bundle from bundleProvider to
 * VideoPlayerMviModule.getVideoOrigin. The Bundle is taken fresh on each get(), and the module is
 * fixed at construction.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;
import com.evtetec.media.video.model.VideoPlayerOrigin;
import javax.inject.Provider;

public final class VideoPlayerOriginFactory implements dagger.internal.Factory<VideoPlayerOrigin> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;
    public VideoPlayerOriginFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static VideoPlayerOriginFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        return new VideoPlayerOriginFactory(module,bundleProvider);
    }
    public static VideoPlayerOrigin provideVideoPlayerOrigin(VideoPlayerMviModule instance, Bundle bundle) {
        // A Bundle from which the module derives no origin, so that it returns null, fails here
        // with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getVideoOrigin(bundle));
    }
    @Override
    public VideoPlayerOrigin get() {
        return provideVideoPlayerOrigin(module,bundleProvider.get());
    }
}
