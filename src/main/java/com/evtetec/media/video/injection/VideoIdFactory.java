/*
 * Supplies a String id by asking VideoPlayerMviModule.getVideoId about the Bundle from
 * bundleProvider. VideoTypeFactory supplies a String from the same kind of Bundle through
 * getVideoType.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;
import javax.inject.Provider;

public final class VideoIdFactory implements dagger.internal.Factory<String> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;
    public VideoIdFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static VideoIdFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        return new VideoIdFactory(module,bundleProvider);
    }
    public static String provideVideoId(VideoPlayerMviModule instance, Bundle bundle) {
        // If the Bundle yields a null id, this fails with a NullPointerException, so dependents
        // can rely on a non-null String.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getVideoId(bundle));
    }
    @Override
    public String get() {
        return provideVideoId(module,bundleProvider.get());
    }
}
