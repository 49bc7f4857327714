package com.evtetec.garrazo.injection;

import com.evtetec.garrazo.viewmodel.GarrazoViewStateFactory;

/**
 * Depends only on the module. Every get() calls createViewStateFactory again, so nothing is cached
 * here.
 */
public final class GarrazoViewModelProviderFactory implements gs.d_2<GarrazoViewStateFactory> {
    private final GarrazoViewModelModule module;

    public GarrazoViewModelProviderFactory(GarrazoViewModelModule module) {
        this.module = module;
    }

    public static GarrazoViewModelProviderFactory create(GarrazoViewModelModule module) {
        return new GarrazoViewModelProviderFactory(module);
    }

    /**
     * Static, so a caller can build the value without a factory instance.
     */
    public static GarrazoViewStateFactory provideGarrazoViewModel(GarrazoViewModelModule instance) {
        return gs.f_2.e(instance.createViewStateFactory());
    }

    @Override
    public GarrazoViewStateFactory get() {
        return provideGarrazoViewModel(this.module);
    }
}
