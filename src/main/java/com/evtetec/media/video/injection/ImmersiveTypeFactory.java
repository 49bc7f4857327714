/*
 * Derives an ImmersiveType from a Bundle by calling VideoPlayerMviModule.getImmersiveType on
 * whatever Bundle its provider returns. get() repeats the lookup on each call, so the value
 * follows the Bundle the provider yields at that moment.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import com.evtetec.media.common.video.model.ImmersiveType;

import javax.inject.Provider;

public final class ImmersiveTypeFactory implements dagger.internal.Factory<ImmersiveType> {
    private final VideoPlayerMviModule module;

    private final Provider<Bundle> bundleProvider;

    public ImmersiveTypeFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ImmersiveTypeFactory create(VideoPlayerMviModule module,
            Provider<Bundle> bundleProvider) {
        return new ImmersiveTypeFactory(module, bundleProvider);
    }

    public static ImmersiveType provideImmersiveType(VideoPlayerMviModule module, Bundle bundle) {
        // A null ImmersiveType from the module is rejected with an exception.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getImmersiveType(bundle));
    }

    @Override
    public ImmersiveType get() {
        return provideImmersiveType(module, bundleProvider.get());
    }
}
