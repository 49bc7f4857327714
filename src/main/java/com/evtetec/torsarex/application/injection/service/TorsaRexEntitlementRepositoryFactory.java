/*
 * Creates the TorsaRexDtciEntitlementRepository by calling
 * EntitlementModule.createTorsaRexEntitlementRepository with an OfflineEntitlementRepository and
 * two sets of DtciEntitlement, one typed as MutableEntitlementSet and one as EntitlementSet. get()
 * reads the three providers in order on every call and hands the values to the static method,
 * which rejects a null result. VideoRepositoryFactory takes the resulting repository as one of its
 * inputs.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.drm.OfflineEntitlementRepository;
import com.evtetec.entitlement.dtci.DtciEntitlement;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;

import domain.entitlement.EntitlementSet;
import domain.entitlement.MutableEntitlementSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TorsaRexEntitlementRepositoryFactory implements Factory<TorsaRexDtciEntitlementRepository> {
    private final EntitlementModule module;
    /**
     * Supplies the OfflineEntitlementRepository, the type OfflineEntitlementRepositoryFactory
     * produces.
     */
    private final Provider<OfflineEntitlementRepository> offlineRepositoryProvider;
    /**
     * Supplies the MutableEntitlementSet passed as the second argument.
     */
    private final Provider<MutableEntitlementSet<DtciEntitlement>> entitlementProvider;
    /**
     * Supplies the EntitlementSet passed as the third argument.
     */
    private final Provider<EntitlementSet<DtciEntitlement>> settingsProvider;

    public TorsaRexEntitlementRepositoryFactory(EntitlementModule module, Provider<OfflineEntitlementRepository> offlineRepositoryProvider, Provider<MutableEntitlementSet<DtciEntitlement>> entitlementProvider, Provider<EntitlementSet<DtciEntitlement>> settingsProvider) {
        this.module = module;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.entitlementProvider = entitlementProvider;
        this.settingsProvider = settingsProvider;
    }

    public static TorsaRexEntitlementRepositoryFactory create(EntitlementModule module, Provider<OfflineEntitlementRepository> offlineRepositoryProvider, Provider<MutableEntitlementSet<DtciEntitlement>> entitlementProvider, Provider<EntitlementSet<DtciEntitlement>> settingsProvider) {
        return new TorsaRexEntitlementRepositoryFactory(module, offlineRepositoryProvider, entitlementProvider, settingsProvider);
    }

    /**
     * Static form for callers that already hold the three inputs. A null from the module ends in a
     * NullPointerException.
     */
    public static TorsaRexDtciEntitlementRepository provideTorsaRexEntitlementRepository(EntitlementModule module, OfflineEntitlementRepository repository, MutableEntitlementSet<DtciEntitlement> entitlement, EntitlementSet<DtciEntitlement> settings) {
        // Goes through the module's create method. The result passes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(module.createTorsaRexEntitlementRepository(repository, entitlement, settings));
    }

    @Override
    public TorsaRexDtciEntitlementRepository get() {
        return provideTorsaRexEntitlementRepository(module, offlineRepositoryProvider.get(), entitlementProvider.get(), settingsProvider.get());
    }
}
