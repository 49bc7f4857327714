/*
 * Supplies a VideoStartType by asking VideoPlayerMviModule.getStartType about the Bundle from
 * bundleProvider. The Bundle is resolved anew on every get().
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;
import com.evtetec.media.common.analytics.VideoStartType;
import javax.inject.Provider;

public final class VideoStartTypeFactory implements dagger.internal.Factory<VideoStartType> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;
    public VideoStartTypeFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static VideoStartTypeFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        return new VideoStartTypeFactory(module,bundleProvider);
    }
    public static VideoStartType provideVideoStartType(VideoPlayerMviModule instance, Bundle bundle) {
        // The start type must be non-null: a null from getStartType becomes a NullPointerException
        // here, so consumers never see a missing value.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getStartType(bundle));
    }
    @Override
    public VideoStartType get() {
        return provideVideoStartType(module,bundleProvider.get());
    }
}
