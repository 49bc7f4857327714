/*
 * Supplies a String by passing the Bundle from bundleProvider to
 * VideoPlayerMviModule.getVideoType. The Bundle is re-read on each get().
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;
import javax.inject.Provider;

public final class VideoTypeFactory implements dagger.internal.Factory<String> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;
    public VideoTypeFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static VideoTypeFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        return new VideoTypeFactory(module,bundleProvider);
    }
    public static String provideVideoType(VideoPlayerMviModule instance, Bundle bundle) {
        // A null type from the module fails with a NullPointerException instead of being injected.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getVideoType(bundle));
    }
    @Override
    public String get() {
        return provideVideoType(module,bundleProvider.get());
    }
}
