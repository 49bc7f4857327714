package com.evtetec.torsarex.application.injection.service;

import com.evtetec.drm.OfflineEntitlementRepository;
import com.evtetec.entitlement.dtci.DtciEntitlement;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;

import domain.entitlement.EntitlementSet;
import domain.entitlement.MutableEntitlementSet;

import gs.d_2;
import gs.f_2;

import ws.b_2;

public final class TorsaRexEntitlementRepositoryFactory implements d_2<TorsaRexDtciEntitlementRepository> {
    private final EntitlementModule module;
    private final b_2<OfflineEntitlementRepository> offlineRepositoryProvider;
    /**
     * Supplies the MutableEntitlementSet, the module's second argument.
     */
    private final b_2<MutableEntitlementSet<DtciEntitlement>> entitlementProvider;
    /**
     * Supplies the plain EntitlementSet, the module's third argument. Its type differs from the
     * mutable set's, so the two cannot be swapped without a compile error.
     */
    private final b_2<EntitlementSet<DtciEntitlement>> settingsProvider;

    public TorsaRexEntitlementRepositoryFactory(EntitlementModule module, b_2<OfflineEntitlementRepository> offlineRepositoryProvider, b_2<MutableEntitlementSet<DtciEntitlement>> entitlementProvider, b_2<EntitlementSet<DtciEntitlement>> settingsProvider) {
        this.module = module;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.entitlementProvider = entitlementProvider;
        this.settingsProvider = settingsProvider;
    }

    public static TorsaRexEntitlementRepositoryFactory create(EntitlementModule module, b_2<OfflineEntitlementRepository> offlineRepositoryProvider, b_2<MutableEntitlementSet<DtciEntitlement>> entitlementProvider, b_2<EntitlementSet<DtciEntitlement>> settingsProvider) {
        return new TorsaRexEntitlementRepositoryFactory(module, offlineRepositoryProvider, entitlementProvider, settingsProvider);
    }

    public static TorsaRexDtciEntitlementRepository provideTorsaRexEntitlementRepository(EntitlementModule module, OfflineEntitlementRepository repository, MutableEntitlementSet<DtciEntitlement> entitlement, EntitlementSet<DtciEntitlement> settings) {
        // Goes through the module's create method. The result passes through f_2.e before it is
        // returned.
        return f_2.e(module.createTorsaRexEntitlementRepository(repository, entitlement, settings));
    }

    @Override
    public TorsaRexDtciEntitlementRepository get() {
        // Fetch order is offline repository, mutable set, plain set, because Java evaluates
        // arguments left to right.
        return provideTorsaRexEntitlementRepository(module, offlineRepositoryProvider.get(), entitlementProvider.get(), settingsProvider.get());
    }
}
