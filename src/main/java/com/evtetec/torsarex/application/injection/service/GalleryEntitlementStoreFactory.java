/*
 * Builds an EntityStore typed by Pair<GalleryContent, ContentAuthorization>, ImageGallery and
 * String. It draws on six dependencies: a response-to-item function, an EntityStorage, the
 * AssociatedEntityStoreRegistry, a String-to-Single loader, the entitlement repository and a
 * ConnectivityService. The constructor only stores the providers; get() resolves all six and
 * passes them through provideGalleryEntitlementStore to
 * ImageGalleryServiceModule.provideAssociatedEntityStore, rejecting a null result.
 * GalleryStoreFactory2 yields the identical type by another module method that takes no storage or
 * entitlement repository.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.ConnectivityService;
import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.GalleryContent;
import com.evtetec.api.unison.raw.GalleryResponse;
import com.evtetec.model.core.ImageGallery;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.torsarex.repository.AssociatedItem;
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry;
import com.evtetec.store.EntityStorage;
import com.evtetec.store.EntityStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import kotlin.Pair;

import javax.inject.Provider;

public final class GalleryEntitlementStoreFactory implements Factory<EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String>> {
  private final ImageGalleryServiceModule module;

  /**
   * Typed from GalleryResponse to AssociatedItem, while responseLoaderProvider goes from String to
   * Single of GalleryResponse. The two are not interchangeable.
   */
  private final Provider<Function1<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>>> galleryLoaderProvider;

  /**
   * Supplies the EntityStorage passed second to the module; GalleryStoreFactory2 has no
   * counterpart.
   */
  private final Provider<EntityStorage<ImageGallery, String>> storeProvider;

  /**
   * Third argument; the same registry type feeds each EntityStore factory in this package.
   */
  private final Provider<AssociatedEntityStoreRegistry> registryProvider;

  /**
   * Fourth module argument; like the others, it is resolved fresh on each get().
   */
  private final Provider<Function1<String, Single<GalleryResponse>>> responseLoaderProvider;

  /**
   * Fifth argument; IssueStoreFactory and PhotoStoreFactory also pass an entitlement repository,
   * but GalleryStoreFactory2 does not.
   */
  private final Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider;

  /**
   * Last argument here and in PhotoStoreFactory, but fourth in GalleryStoreFactory2, where it
   * comes before the ItemRepository.
   */
  private final Provider<ConnectivityService> connectivityProvider;

  /**
   * Stores the providers without calling any, so no dependency is created until get().
   */
  public GalleryEntitlementStoreFactory(ImageGalleryServiceModule module,
      Provider<Function1<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>>> galleryLoaderProvider,
      Provider<EntityStorage<ImageGallery, String>> storeProvider,
      Provider<AssociatedEntityStoreRegistry> registryProvider,
      Provider<Function1<String, Single<GalleryResponse>>> responseLoaderProvider,
      Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
      Provider<ConnectivityService> connectivityProvider) {
    this.module = module;
    this.galleryLoaderProvider = galleryLoaderProvider;
    this.storeProvider = storeProvider;
    this.registryProvider = registryProvider;
    this.responseLoaderProvider = responseLoaderProvider;
    this.entitlementRepositoryProvider = entitlementRepositoryProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static GalleryEntitlementStoreFactory create(ImageGalleryServiceModule module,
      Provider<Function1<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>>> galleryLoaderProvider,
      Provider<EntityStorage<ImageGallery, String>> storeProvider,
      Provider<AssociatedEntityStoreRegistry> registryProvider,
      Provider<Function1<String, Single<GalleryResponse>>> responseLoaderProvider,
      Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
      Provider<ConnectivityService> connectivityProvider) {
    return new GalleryEntitlementStoreFactory(module, galleryLoaderProvider, storeProvider, registryProvider, responseLoaderProvider, entitlementRepositoryProvider, connectivityProvider);
  }

  /**
   * Parameter order must match the module's provideGalleryEntitlementStore: loader, storage,
   * registry, response loader, entitlement repository, connectivity. The two Function1 parameters differ
   * only in their type arguments.
   */
  public static EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String> provideGalleryEntitlementStore(
      ImageGalleryServiceModule instance,
      Function1<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>> galleryLoader,
      EntityStorage<ImageGallery, String> store, AssociatedEntityStoreRegistry registry,
      Function1<String, Single<GalleryResponse>> responseLoader,
      TorsaRexDtciEntitlementRepository entitlementRepository, ConnectivityService connectivity) {
    // The module method is named provideAssociatedEntityStore, not after this factory;
    // IssueStoreFactory and PhotoStoreFactory call same-named methods on their own modules with
    // different argument lists.
    return Preconditions.checkNotNullFromProvides(instance.provideAssociatedEntityStore(galleryLoader, store, registry, responseLoader, entitlementRepository, connectivity));
  }

  /**
   * Providers are resolved in field order, left to right, on every call; nothing is cached, so
   * each call builds a store through the module again.
   */
  @Override
  public EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String> get() {
    return provideGalleryEntitlementStore(module, galleryLoaderProvider.get(), storeProvider.get(), registryProvider.get(), responseLoaderProvider.get(), entitlementRepositoryProvider.get(), connectivityProvider.get());
  }
}
