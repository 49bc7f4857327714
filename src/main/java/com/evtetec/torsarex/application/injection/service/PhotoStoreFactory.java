/*
 * Builds an EntityStore over the two Photo types with String keys, using
 * PhotoServiceModule.provideAssociatedEntityStore. Five inputs feed it: a StorageWithAccessHistory
 * of model photos, the AssociatedEntityStoreRegistry, a loader from String to
 * Single<PhotoResponse>, the entitlement repository and a ConnectivityService. The constructor
 * stores the providers; get() resolves them and routes the values through providePhotoStore, which
 * throws NullPointerException if the module returns null.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.ConnectivityService;
import com.evtetec.api.unison.raw.Photo;
import com.evtetec.api.unison.raw.PhotoResponse;
import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry;
import com.evtetec.store.EntityStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import javax.inject.Provider;

/**
 * The raw type is the imported com.evtetec.api.unison.raw.Photo. The model type is written in full
 * as com.evtetec.model.core.Photo (Photo2 is its Kotlin alias), and keys are String.
 */
public final class PhotoStoreFactory implements Factory<EntityStore<Photo, com.evtetec.model.core.Photo, String>> {
  private final PhotoServiceModule module;

  /**
   * Typed by the model Photo and String, matching the store's second and third type arguments; the
   * fully qualified name keeps it apart from the imported Photo.
   */
  private final Provider<StorageWithAccessHistory<com.evtetec.model.core.Photo,String>> storageProvider;

  private final Provider<AssociatedEntityStoreRegistry> registryProvider;

  /**
   * Third argument; it yields PhotoResponse, and no mapping to Photo happens in this class.
   */
  private final Provider<Function1<String, Single<PhotoResponse>>> responseLoaderProvider;

  private final Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider;

  /**
   * Last argument; IssueStoreFactory's otherwise matching list of inputs has no such entry.
   */
  private final Provider<ConnectivityService> connectivityProvider;

  public PhotoStoreFactory(PhotoServiceModule module,
      Provider<StorageWithAccessHistory<com.evtetec.model.core.Photo,String>> storageProvider,
      Provider<AssociatedEntityStoreRegistry> registryProvider,
      Provider<Function1<String, Single<PhotoResponse>>> responseLoaderProvider,
      Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
      Provider<ConnectivityService> connectivityProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.registryProvider = registryProvider;
    this.responseLoaderProvider = responseLoaderProvider;
    this.entitlementRepositoryProvider = entitlementRepositoryProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * Only wraps the providers; none is called until get().
   */
  public static PhotoStoreFactory create(PhotoServiceModule module,
      Provider<StorageWithAccessHistory<com.evtetec.model.core.Photo,String>> storageProvider,
      Provider<AssociatedEntityStoreRegistry> registryProvider,
      Provider<Function1<String, Single<PhotoResponse>>> responseLoaderProvider,
      Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
      Provider<ConnectivityService> connectivityProvider) {
    return new PhotoStoreFactory(module, storageProvider, registryProvider, responseLoaderProvider, entitlementRepositoryProvider, connectivityProvider);
  }

  /**
   * The argument order storage, registry, loader, entitlement repository, connectivity must match
   * the module call below.
   */
  public static EntityStore<Photo, com.evtetec.model.core.Photo, String> providePhotoStore(PhotoServiceModule instance,
      StorageWithAccessHistory<com.evtetec.model.core.Photo,String> storage,
      AssociatedEntityStoreRegistry registry,
      Function1<String, Single<PhotoResponse>> responseLoader,
      TorsaRexDtciEntitlementRepository entitlementRepository, ConnectivityService connectivity) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssociatedEntityStore(storage, registry, responseLoader, entitlementRepository, connectivity));
  }

  /**
   * Resolves the five providers left to right on each call; no store is cached here, so repeated
   * calls build through the module each time.
   */
  @Override
  public EntityStore<Photo, com.evtetec.model.core.Photo, String> get() {
    return providePhotoStore(module, storageProvider.get(), registryProvider.get(), responseLoaderProvider.get(), entitlementRepositoryProvider.get(), connectivityProvider.get());
  }
}
