/*
 * Supplies the AssociatedEntityStoreRegistry from AssociatedEntityModule with no other inputs. get
 * forwards to the static provide, so each call asks the module again and nothing but the module is
 * held here.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssociatedEntityStoreRegistryFactory implements Factory<AssociatedEntityStoreRegistry> {
    private final AssociatedEntityModule module;

    public AssociatedEntityStoreRegistryFactory(AssociatedEntityModule associatedEntityModule) {
        this.module = associatedEntityModule;
    }

    public static AssociatedEntityStoreRegistryFactory create(AssociatedEntityModule associatedEntityModule) {
        return new AssociatedEntityStoreRegistryFactory(associatedEntityModule);
    }

    /**
     * A null return from provideAssociatedEntityStoreRegistry ends in a NullPointerException
     * rather than reaching the caller.
     */
    public static AssociatedEntityStoreRegistry provide(AssociatedEntityModule associatedEntityModule) {
        return Preconditions.checkNotNullFromProvides(associatedEntityModule.provideAssociatedEntityStoreRegistry());
    }

    @Override
    public AssociatedEntityStoreRegistry get() {
        return provide(this.module);
    }
}
