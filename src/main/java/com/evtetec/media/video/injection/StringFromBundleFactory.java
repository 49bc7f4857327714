package com.evtetec.media.video.injection;

import android.os.Bundle;
import javax.inject.Provider;

public final class StringFromBundleFactory implements dagger.internal.Factory<String> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;
    public StringFromBundleFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static StringFromBundleFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        return new StringFromBundleFactory(module,bundleProvider);
    }
    /**
     * The string produced is the video type from getVideoType, not a general bundle lookup.
     */
    public static String provideStringFromBundle(VideoPlayerMviModule instance, Bundle bundle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getVideoType(bundle));
    }
    @Override
    public String get() {
        return provideStringFromBundle(module,bundleProvider.get());
    }
}
