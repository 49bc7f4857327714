/*
 * Supplies a Boolean by asking VideoPlayerMviModule.isSkipNextEnabled about the Bundle from
 * bundleProvider; the Bundle is read again on every get().
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;
import javax.inject.Provider;

public final class AutoPlayFlagFactory implements dagger.internal.Factory<Boolean> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;
    public AutoPlayFlagFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }
    public static AutoPlayFlagFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        return new AutoPlayFlagFactory(module,bundleProvider);
    }
    public static boolean provideAutoPlayFlag(VideoPlayerMviModule instance, Bundle bundle) {
        // The primitive result can never be null, so no null check is applied; get() then boxes it
        // into a Boolean.
        return instance.isSkipNextEnabled(bundle);
    }
    @Override
    public Boolean get() {
        return provideAutoPlayFlag(module,bundleProvider.get());
    }
}
