package com.evtetec.torsarex.application.injection.service;

import com.evtetec.ConnectivityService;
import com.evtetec.api.unison.raw.Photo;
import com.evtetec.api.unison.raw.PhotoResponse;
import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry;
import com.evtetec.store.EntityStore;

import gs.d_2;
import gs.f_2;

import app.functions.l_2;

import hs.w_2;

import ws.b_2;

/**
 * The raw type is the imported com.evtetec.api.unison.raw.Photo. The model type is written in full
 * as com.evtetec.model.core.Photo2, and keys are String.
 */
public final class PhotoStoreFactory implements d_2<EntityStore<Photo, com.evtetec.model.core.Photo2, String>> {
  private final PhotoServiceModule module;

  private final b_2<StorageWithAccessHistory<com.evtetec.model.core.Photo2,String>> storageProvider;

  private final b_2<AssociatedEntityStoreRegistry> registryProvider;

  private final b_2<l_2<String, w_2<PhotoResponse>>> responseLoaderProvider;

  private final b_2<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider;

  private final b_2<ConnectivityService> connectivityProvider;

  public PhotoStoreFactory(PhotoServiceModule module,
      b_2<StorageWithAccessHistory<com.evtetec.model.core.Photo2,String>> storageProvider,
      b_2<AssociatedEntityStoreRegistry> registryProvider,
      b_2<l_2<String, w_2<PhotoResponse>>> responseLoaderProvider,
      b_2<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
      b_2<ConnectivityService> connectivityProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.registryProvider = registryProvider;
    this.responseLoaderProvider = responseLoaderProvider;
    this.entitlementRepositoryProvider = entitlementRepositoryProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static PhotoStoreFactory create(PhotoServiceModule module,
      b_2<StorageWithAccessHistory<com.evtetec.model.core.Photo2,String>> storageProvider,
      b_2<AssociatedEntityStoreRegistry> registryProvider,
      b_2<l_2<String, w_2<PhotoResponse>>> responseLoaderProvider,
      b_2<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
      b_2<ConnectivityService> connectivityProvider) {
    return new PhotoStoreFactory(module, storageProvider, registryProvider, responseLoaderProvider, entitlementRepositoryProvider, connectivityProvider);
  }

  /**
   * Calls PhotoServiceModule's five-argument provideAssociatedEntityStore, which takes
   * connectivity last. IssueServiceModule has a method of the same name with four arguments.
   * Argument order must match the module's.
   */
  public static EntityStore<Photo, com.evtetec.model.core.Photo2, String> providePhotoStore(PhotoServiceModule instance,
      StorageWithAccessHistory<com.evtetec.model.core.Photo2,String> storage,
      AssociatedEntityStoreRegistry registry,
      l_2<String, w_2<PhotoResponse>> responseLoader,
      TorsaRexDtciEntitlementRepository entitlementRepository, ConnectivityService connectivity) {
    return f_2.e(instance.provideAssociatedEntityStore(storage, registry, responseLoader, entitlementRepository, connectivity));
  }

  @Override
  public EntityStore<Photo, com.evtetec.model.core.Photo2, String> get() {
    // Every provider is resolved afresh on each call, in argument order; no store is kept.
    return providePhotoStore(module, storageProvider.get(), registryProvider.get(), responseLoaderProvider.get(), entitlementRepositoryProvider.get(), connectivityProvider.get());
  }
}
