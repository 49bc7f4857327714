package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.IssueResponse;
import com.evtetec.api.unison.raw.issue.Issue;
import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry;
import com.evtetec.store.EntityStore;

import gs.d_2;
import gs.f_2;

import app.functions.l_2;

import hs.w_2;

import app.issue.Issue2;

import ws.b_2;

/**
 * Store mapping raw Issue to Issue2, keyed by String. Unlike the photo store, it takes no
 * ConnectivityService.
 */
public final class IssueStoreFactory implements d_2<EntityStore<Issue, Issue2, String>> {
  private final IssueServiceModule module;

  private final b_2<StorageWithAccessHistory<Issue2, String>> storageProvider;

  private final b_2<AssociatedEntityStoreRegistry> registryProvider;

  private final b_2<l_2<String, w_2<IssueResponse>>> responseLoaderProvider;

  private final b_2<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider;

  public IssueStoreFactory(IssueServiceModule module,
                           b_2<StorageWithAccessHistory<Issue2, String>> storageProvider,
                           b_2<AssociatedEntityStoreRegistry> registryProvider,
                           b_2<l_2<String, w_2<IssueResponse>>> responseLoaderProvider,
                           b_2<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.registryProvider = registryProvider;
    this.responseLoaderProvider = responseLoaderProvider;
    this.entitlementRepositoryProvider = entitlementRepositoryProvider;
  }

  public static IssueStoreFactory create(IssueServiceModule module,
                                         b_2<StorageWithAccessHistory<Issue2, String>> storageProvider,
                                         b_2<AssociatedEntityStoreRegistry> registryProvider,
                                         b_2<l_2<String, w_2<IssueResponse>>> responseLoaderProvider,
                                         b_2<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider) {
    return new IssueStoreFactory(module, storageProvider, registryProvider, responseLoaderProvider, entitlementRepositoryProvider);
  }

  public static EntityStore<Issue, Issue2, String> provideIssueStore(IssueServiceModule instance,
                                                                     StorageWithAccessHistory<Issue2, String> storage,
                                                                     AssociatedEntityStoreRegistry registry,
                                                                     l_2<String, w_2<IssueResponse>> responseLoader,
                                                                     TorsaRexDtciEntitlementRepository entitlementRepository) {
    // Calls IssueServiceModule's four-argument provideAssociatedEntityStore. PhotoServiceModule's
    // method of the same name also takes connectivity.
    return f_2.e(instance.provideAssociatedEntityStore(storage, registry, responseLoader, entitlementRepository));
  }

  @Override
  public EntityStore<Issue, Issue2, String> get() {
    // The four providers are resolved in argument order on each call; nothing is kept.
    return provideIssueStore(module, storageProvider.get(), registryProvider.get(), responseLoaderProvider.get(), entitlementRepositoryProvider.get());
  }
}
