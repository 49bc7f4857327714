package com.evtetec.torsarex.application.injection.service;

import com.evtetec.ConnectivityService;
import com.evtetec.api.unison.raw.PrintIssueResponse;
import com.evtetec.api.unison.raw.issue.PrintIssue;
import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry;
import com.evtetec.store.EntityStore;
import app.functions.l_2;
import app.issue.PrintIssue2;
import hs.w_2;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the print issue store typed on PrintIssue, PrintIssue2 and String. It combines storage
 * with access history, the associated entity store registry, an l_2 keyed by String, entitlements
 * and connectivity.
 */
public final class PrintIssueStoreFactory2 implements d_2<EntityStore<PrintIssue, PrintIssue2, String>> {
    private final PrintIssueServiceModule module;

    private final b_2<StorageWithAccessHistory<PrintIssue2, String>> historyProvider;

    private final b_2<AssociatedEntityStoreRegistry> registryProvider;

    /**
     * The l_2 takes String as its first type, matching the String key type of the store it feeds.
     */
    private final b_2<l_2<String, w_2<PrintIssueResponse>>> issueProvider;

    private final b_2<TorsaRexDtciEntitlementRepository> entitlementProvider;

    private final b_2<ConnectivityService> connectivityProvider;

    public PrintIssueStoreFactory2(PrintIssueServiceModule printIssueServiceModule, b_2<StorageWithAccessHistory<PrintIssue2, String>> provider, b_2<AssociatedEntityStoreRegistry> provider2, b_2<l_2<String, w_2<PrintIssueResponse>>> provider3, b_2<TorsaRexDtciEntitlementRepository> provider4, b_2<ConnectivityService> provider5) {
        this.module = printIssueServiceModule;
        this.historyProvider = provider;
        this.registryProvider = provider2;
        this.issueProvider = provider3;
        this.entitlementProvider = provider4;
        this.connectivityProvider = provider5;
    }

    public static PrintIssueStoreFactory2 create(PrintIssueServiceModule printIssueServiceModule, b_2<StorageWithAccessHistory<PrintIssue2, String>> provider, b_2<AssociatedEntityStoreRegistry> provider2, b_2<l_2<String, w_2<PrintIssueResponse>>> provider3, b_2<TorsaRexDtciEntitlementRepository> provider4, b_2<ConnectivityService> provider5) {
        return new PrintIssueStoreFactory2(printIssueServiceModule, provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The five arguments are passed to providePrintIssueStore in declared order. Every type
     * differs, so a misordering fails to compile.
     */
    public static EntityStore<PrintIssue, PrintIssue2, String> provide(PrintIssueServiceModule printIssueServiceModule, StorageWithAccessHistory<PrintIssue2, String> storageWithAccessHistory, AssociatedEntityStoreRegistry associatedEntityStoreRegistry, l_2<String, w_2<PrintIssueResponse>> function1, TorsaRexDtciEntitlementRepository torsaRexDtciEntitlementRepository, ConnectivityService connectivityService) {
        return f_2.e(printIssueServiceModule.providePrintIssueStore(storageWithAccessHistory, associatedEntityStoreRegistry, function1, torsaRexDtciEntitlementRepository, connectivityService));
    }

    @Override
    public EntityStore<PrintIssue, PrintIssue2, String> get() {
        // Providers are queried left to right on every call, history first and connectivity last.
        // The factory holds none of the results.
        return provide(this.module, this.historyProvider.get(), this.registryProvider.get(), this.issueProvider.get(), this.entitlementProvider.get(), this.connectivityProvider.get());
    }
}
