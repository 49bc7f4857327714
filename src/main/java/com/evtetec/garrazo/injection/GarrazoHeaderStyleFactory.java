/*
 * Dagger factory that reads the Garrazo header style out of the fragment argument Bundle via
 * GarrazoMviModule.getHeaderStyle. The Bundle is fetched from its provider on every get().
 */
package com.evtetec.garrazo.injection;

import android.os.Bundle;
import com.evtetec.navigation.FragmentArguments;

public final class GarrazoHeaderStyleFactory implements dagger.internal.Factory<FragmentArguments.Garrazo.GarrazoHeaderStyle> {
    private final javax.inject.Provider<Bundle> bundleProvider;
    private final GarrazoMviModule module;

    public GarrazoHeaderStyleFactory(GarrazoMviModule module, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static GarrazoHeaderStyleFactory create(GarrazoMviModule module, javax.inject.Provider<Bundle> bundleProvider) {
        return new GarrazoHeaderStyleFactory(module, bundleProvider);
    }

    public static FragmentArguments.Garrazo.GarrazoHeaderStyle provideGarrazoHeaderStyle(GarrazoMviModule instance, Bundle bundle) {
        // If getHeaderStyle returns null for a Bundle, this throws NullPointerException instead of
        // returning it, so every consumer receives a non-null style.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getHeaderStyle(bundle));
    }

    @Override
    public FragmentArguments.Garrazo.GarrazoHeaderStyle get() {
        return provideGarrazoHeaderStyle(this.module, this.bundleProvider.get());
    }
}
