/*
 * Builds a FeatureContext from an id string through AlmeTroMviModule.provideFeatureContext.
 * MagazineCourier_Factory takes a FeatureContext of this type as the second input to
 * provideCourier.
 */
package com.evtetec.libmagazinedetails.injection;

import com.evtetec.model.core.FeatureContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MagazineModel_Factory implements Factory<FeatureContext> {
    private final AlmeTroMviModule module;
    private final Provider<String> idProvider;

    public MagazineModel_Factory(AlmeTroMviModule almeTroMviModule, Provider<String> provider) {
        this.module = almeTroMviModule;
        this.idProvider = provider;
    }

    public static MagazineModel_Factory create(AlmeTroMviModule almeTroMviModule, Provider<String> provider) {
        return new MagazineModel_Factory(almeTroMviModule, provider);
    }

    /**
     * Static form of get for an id already in hand. A null context from the module throws
     * NullPointerException.
     */
    public static FeatureContext provideMagazineModel(AlmeTroMviModule almeTroMviModule, String str) {
        FeatureContext provideFeatureContext = almeTroMviModule.provideFeatureContext(str);
        return Preconditions.checkNotNullFromProvides(provideFeatureContext);
    }

    @Override
    public FeatureContext get() {
        // The id is read from the provider on every call and is never cached in this factory.
        return provideMagazineModel(this.module, this.idProvider.get());
    }
}
