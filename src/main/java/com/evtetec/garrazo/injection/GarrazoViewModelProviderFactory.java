/*
 * Dagger factory that supplies the GarrazoViewStateFactory created by
 * GarrazoViewModelModule.createViewStateFactory, which takes no inputs.
 */
package com.evtetec.garrazo.injection;

import com.evtetec.garrazo.viewmodel.GarrazoViewStateFactory;

public final class GarrazoViewModelProviderFactory implements dagger.internal.Factory<GarrazoViewStateFactory> {
    private final GarrazoViewModelModule module;

    public GarrazoViewModelProviderFactory(GarrazoViewModelModule module) {
        this.module = module;
    }

    public static GarrazoViewModelProviderFactory create(GarrazoViewModelModule module) {
        return new GarrazoViewModelProviderFactory(module);
    }

    public static GarrazoViewStateFactory provideGarrazoViewModel(GarrazoViewModelModule instance) {
        // The module is called again on each get(). A null result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createViewStateFactory());
    }

    @Override
    public GarrazoViewStateFactory get() {
        return provideGarrazoViewModel(this.module);
    }
}
