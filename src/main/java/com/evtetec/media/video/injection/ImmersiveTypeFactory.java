package com.evtetec.media.video.injection;

import android.os.Bundle;

import com.evtetec.media.common.video.model.ImmersiveType;

import ws.b_2;

/**
 * Derives the ImmersiveType from a Bundle through the module's getImmersiveType.
 */
public final class ImmersiveTypeFactory implements gs.d_2<ImmersiveType> {
    private final VideoPlayerMviModule module;

    private final b_2<Bundle> bundleProvider;

    public ImmersiveTypeFactory(VideoPlayerMviModule module, b_2<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ImmersiveTypeFactory create(VideoPlayerMviModule module,
            b_2<Bundle> bundleProvider) {
        return new ImmersiveTypeFactory(module, bundleProvider);
    }

    public static ImmersiveType provideImmersiveType(VideoPlayerMviModule module, Bundle bundle) {
        return gs.f_2.e(module.getImmersiveType(bundle));
    }

    @Override
    public ImmersiveType get() {
        return provideImmersiveType(module, bundleProvider.get());
    }
}
