/*
 * Supplies the MagazineContentFactory that an AlmeTroDependencies component exposes through
 * getTransformer, throwing NullPointerException if that getter returns null.
 */
package com.evtetec.libmagazinedetails.injection;

import app.magazine2.MagazineContentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MagazineDataSource_Factory implements Factory<MagazineContentFactory> {
    /**
     * Held directly rather than through a Provider, so every get calls getTransformer on the same
     * component object.
     */
    private final AlmeTroDependencies component;

    public MagazineDataSource_Factory(AlmeTroDependencies almeTroDependencies) {
        this.component = almeTroDependencies;
    }

    public static MagazineDataSource_Factory create(AlmeTroDependencies almeTroDependencies) {
        return new MagazineDataSource_Factory(almeTroDependencies);
    }

    /**
     * Used by get, and also callable with a component already in hand. The component has no other
     * input, so nothing else has to be resolved first.
     */
    public static MagazineContentFactory provideMagazineDataSource(AlmeTroDependencies almeTroDependencies) {
        MagazineContentFactory transformer = almeTroDependencies.getTransformer();
        return Preconditions.checkNotNullFromProvides(transformer);
    }

    @Override
    public MagazineContentFactory get() {
        return provideMagazineDataSource(this.component);
    }
}
