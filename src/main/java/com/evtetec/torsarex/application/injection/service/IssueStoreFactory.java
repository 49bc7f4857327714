/*
 * Builds an EntityStore typed by the Issue from api.unison.raw.issue, the app's Issue2 and String,
 * via IssueServiceModule.provideAssociatedEntityStore. It takes four inputs: a
 * StorageWithAccessHistory for Issue2, an AssociatedEntityStoreRegistry, a loader from String to
 * Single<IssueResponse> and the entitlement repository. Unlike the gallery and photo stores, it
 * takes no ConnectivityService. get() resolves the providers and funnels them through
 * provideIssueStore, which rejects a null store.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.IssueResponse;
import com.evtetec.api.unison.raw.issue.Issue;
import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry;
import com.evtetec.store.EntityStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import app.issue.Issue2;

import javax.inject.Provider;

public final class IssueStoreFactory implements Factory<EntityStore<Issue, Issue2, String>> {
  private final IssueServiceModule module;

  /**
   * Storage is typed by Issue2 and String, matching the store's second and third type arguments.
   */
  private final Provider<StorageWithAccessHistory<Issue2, String>> storageProvider;

  private final Provider<AssociatedEntityStoreRegistry> registryProvider;

  /**
   * Third module argument; its loader returns Single<IssueResponse>, not Issue, and no conversion
   * from IssueResponse happens in this class.
   */
  private final Provider<Function1<String, Single<IssueResponse>>> responseLoaderProvider;

  /**
   * Last argument; unlike PhotoStoreFactory, no connectivity service follows it here.
   */
  private final Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider;

  public IssueStoreFactory(IssueServiceModule module,
                           Provider<StorageWithAccessHistory<Issue2, String>> storageProvider,
                           Provider<AssociatedEntityStoreRegistry> registryProvider,
                           Provider<Function1<String, Single<IssueResponse>>> responseLoaderProvider,
                           Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.registryProvider = registryProvider;
    this.responseLoaderProvider = responseLoaderProvider;
    this.entitlementRepositoryProvider = entitlementRepositoryProvider;
  }

  public static IssueStoreFactory create(IssueServiceModule module,
                                         Provider<StorageWithAccessHistory<Issue2, String>> storageProvider,
                                         Provider<AssociatedEntityStoreRegistry> registryProvider,
                                         Provider<Function1<String, Single<IssueResponse>>> responseLoaderProvider,
                                         Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider) {
    return new IssueStoreFactory(module, storageProvider, registryProvider, responseLoaderProvider, entitlementRepositoryProvider);
  }

  /**
   * Usable with ready instances; the argument order storage, registry, loader, entitlement
   * repository mirrors the module call.
   */
  public static EntityStore<Issue, Issue2, String> provideIssueStore(IssueServiceModule instance,
                                                                     StorageWithAccessHistory<Issue2, String> storage,
                                                                     AssociatedEntityStoreRegistry registry,
                                                                     Function1<String, Single<IssueResponse>> responseLoader,
                                                                     TorsaRexDtciEntitlementRepository entitlementRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssociatedEntityStore(storage, registry, responseLoader, entitlementRepository));
  }

  /**
   * Resolves the four providers left to right on every call and keeps nothing, so each call goes
   * through the module again.
   */
  @Override
  public EntityStore<Issue, Issue2, String> get() {
    return provideIssueStore(module, storageProvider.get(), registryProvider.get(), responseLoaderProvider.get(), entitlementRepositoryProvider.get());
  }
}
