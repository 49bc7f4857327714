/*
 * Assembles the print issue EntityStore by passing five dependencies to
 * PrintIssueServiceModule.provideAssociatedEntityStore. They are local storage with access history
 * keyed by String, the associated entity store registry, a function that loads a
 * PrintIssueResponse for a String key, the entitlement repository and connectivity. get reads each
 * provider once, in field order, and forwards the values through the static provide. The module
 * result is null-checked and not cached, so every get call builds through the module again.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.ConnectivityService;
import com.evtetec.api.unison.raw.PrintIssueResponse;
import com.evtetec.api.unison.raw.issue.PrintIssue;
import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry;
import com.evtetec.store.EntityStore;
import kotlin.jvm.functions.Function1;
import app.issue.PrintIssue2;
import io.reactivex.Single;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the print issue store typed on PrintIssue, PrintIssue2 and String. It combines storage
 * with access history, the associated entity store registry, an Function1 keyed by String, entitlements
 * and connectivity.
 */
public final class PrintIssueStoreFactory2 implements Factory<EntityStore<PrintIssue, PrintIssue2, String>> {
    private final PrintIssueServiceModule module;

    /**
     * Supplies the local storage holding PrintIssue2 values under String keys, the first argument
     * to the module.
     */
    private final Provider<StorageWithAccessHistory<PrintIssue2, String>> historyProvider;

    /**
     * Supplies the registry, the same type AssociatedEntityStoreRegistryFactory produces.
     */
    private final Provider<AssociatedEntityStoreRegistry> registryProvider;

    /**
     * The Function1 takes String as its first type, matching the String key type of the store it feeds.
     */
    private final Provider<Function1<String, Single<PrintIssueResponse>>> issueProvider;

    /**
     * Supplies the entitlement repository, passed fourth.
     */
    private final Provider<TorsaRexDtciEntitlementRepository> entitlementProvider;

    /**
     * Supplies the ConnectivityService, passed last.
     */
    private final Provider<ConnectivityService> connectivityProvider;

    public PrintIssueStoreFactory2(PrintIssueServiceModule printIssueServiceModule, Provider<StorageWithAccessHistory<PrintIssue2, String>> provider, Provider<AssociatedEntityStoreRegistry> provider2, Provider<Function1<String, Single<PrintIssueResponse>>> provider3, Provider<TorsaRexDtciEntitlementRepository> provider4, Provider<ConnectivityService> provider5) {
        this.module = printIssueServiceModule;
        this.historyProvider = provider;
        this.registryProvider = provider2;
        this.issueProvider = provider3;
        this.entitlementProvider = provider4;
        this.connectivityProvider = provider5;
    }

    public static PrintIssueStoreFactory2 create(PrintIssueServiceModule printIssueServiceModule, Provider<StorageWithAccessHistory<PrintIssue2, String>> provider, Provider<AssociatedEntityStoreRegistry> provider2, Provider<Function1<String, Single<PrintIssueResponse>>> provider3, Provider<TorsaRexDtciEntitlementRepository> provider4, Provider<ConnectivityService> provider5) {
        return new PrintIssueStoreFactory2(printIssueServiceModule, provider, provider2, provider3, provider4, provider5);
    }

    public static EntityStore<PrintIssue, PrintIssue2, String> provide(PrintIssueServiceModule printIssueServiceModule, StorageWithAccessHistory<PrintIssue2, String> storageWithAccessHistory, AssociatedEntityStoreRegistry associatedEntityStoreRegistry, Function1<String, Single<PrintIssueResponse>> function1, TorsaRexDtciEntitlementRepository torsaRexDtciEntitlementRepository, ConnectivityService connectivityService) {
        // Argument order follows provideAssociatedEntityStore: storage, registry, loader function,
        // entitlements, connectivity. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(printIssueServiceModule.provideAssociatedEntityStore(storageWithAccessHistory, associatedEntityStoreRegistry, function1, torsaRexDtciEntitlementRepository, connectivityService));
    }

    @Override
    public EntityStore<PrintIssue, PrintIssue2, String> get() {
        // The five provider reads happen left to right before the module call, so an exception in
        // one provider prevents the later ones from being read.
        return provide(this.module, this.historyProvider.get(), this.registryProvider.get(), this.issueProvider.get(), this.entitlementProvider.get(), this.connectivityProvider.get());
    }
}
