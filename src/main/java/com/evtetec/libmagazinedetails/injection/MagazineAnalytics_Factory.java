/*
 * Produces an AlmeTroViewState by reading a String from idProvider when get runs and passing it to
 * AlmeTroMviModule.provideAlmeTroState, throwing NullPointerException if the module returns null.
 */
package com.evtetec.libmagazinedetails.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.magazine.state.AlmeTroViewState;

/**
 * Despite the class name, this returns the AlmeTroViewState that
 * provideAlmeTroState builds from the id string.
 */
public final class MagazineAnalytics_Factory implements Factory<AlmeTroViewState> {
    private final AlmeTroMviModule module;
    private final Provider<String> idProvider;

    public MagazineAnalytics_Factory(AlmeTroMviModule almeTroMviModule, Provider<String> provider) {
        this.module = almeTroMviModule;
        this.idProvider = provider;
    }

    public static MagazineAnalytics_Factory create(AlmeTroMviModule almeTroMviModule, Provider<String> provider) {
        return new MagazineAnalytics_Factory(almeTroMviModule, provider);
    }

    /**
     * Static form of get for callers that already hold the id string. A null state from the module
     * fails here rather than reaching the caller.
     */
    public static AlmeTroViewState provideMagazineAnalytics(AlmeTroMviModule almeTroMviModule, String str) {
        AlmeTroViewState provideAlmeTroState = almeTroMviModule.provideAlmeTroState(str);
        return Preconditions.checkNotNullFromProvides(provideAlmeTroState);
    }

    @Override
    public AlmeTroViewState get() {
        // The id is fetched from the provider on every call, so each get builds the state from
        // whatever string the provider returns at that moment.
        return provideMagazineAnalytics(this.module, this.idProvider.get());
    }
}
