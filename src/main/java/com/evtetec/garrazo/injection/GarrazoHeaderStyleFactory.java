package com.evtetec.garrazo.injection;

import android.os.Bundle;
import com.evtetec.navigation.FragmentArguments;

/**
 * The style is whatever getHeaderStyle reads from the Bundle. The bundle is resolved on every
 * get(), so a different bundle can yield a different style.
 */
public final class GarrazoHeaderStyleFactory implements gs.d_2<FragmentArguments.Garrazo.GarrazoHeaderStyle> {
    private final ws.b_2<Bundle> bundleProvider;
    private final GarrazoMviModule module;

    public GarrazoHeaderStyleFactory(GarrazoMviModule module, ws.b_2<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static GarrazoHeaderStyleFactory create(GarrazoMviModule module, ws.b_2<Bundle> bundleProvider) {
        return new GarrazoHeaderStyleFactory(module, bundleProvider);
    }

    public static FragmentArguments.Garrazo.GarrazoHeaderStyle provideGarrazoHeaderStyle(GarrazoMviModule instance, Bundle bundle) {
        return gs.f_2.e(instance.getHeaderStyle(bundle));
    }

    @Override
    public FragmentArguments.Garrazo.GarrazoHeaderStyle get() {
        return provideGarrazoHeaderStyle(this.module, this.bundleProvider.get());
    }
}
