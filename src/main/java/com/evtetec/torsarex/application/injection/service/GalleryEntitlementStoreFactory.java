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

import gs.d_2;
import gs.f_2;

import app.functions.l_2;

import hs.w_2;

import kotlin.Pair;

import ws.b_2;

/**
 * Yields the same store type as GalleryStoreFactory2 from the same module. This one also passes an
 * EntityStorage and the entitlement repository, and has no ItemRepository.
 */
public final class GalleryEntitlementStoreFactory implements d_2<EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String>> {
  private final ImageGalleryServiceModule module;

  /**
   * Typed from GalleryResponse to AssociatedItem, while responseLoaderProvider goes from String to
   * w_2 of GalleryResponse. The two are not interchangeable.
   */
  private final b_2<l_2<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>>> galleryLoaderProvider;

  private final b_2<EntityStorage<ImageGallery, String>> storeProvider;

  private final b_2<AssociatedEntityStoreRegistry> registryProvider;

  private final b_2<l_2<String, w_2<GalleryResponse>>> responseLoaderProvider;

  private final b_2<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider;

  private final b_2<ConnectivityService> connectivityProvider;

  public GalleryEntitlementStoreFactory(ImageGalleryServiceModule module,
      b_2<l_2<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>>> galleryLoaderProvider,
      b_2<EntityStorage<ImageGallery, String>> storeProvider,
      b_2<AssociatedEntityStoreRegistry> registryProvider,
      b_2<l_2<String, w_2<GalleryResponse>>> responseLoaderProvider,
      b_2<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
      b_2<ConnectivityService> connectivityProvider) {
    this.module = module;
    this.galleryLoaderProvider = galleryLoaderProvider;
    this.storeProvider = storeProvider;
    this.registryProvider = registryProvider;
    this.responseLoaderProvider = responseLoaderProvider;
    this.entitlementRepositoryProvider = entitlementRepositoryProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static GalleryEntitlementStoreFactory create(ImageGalleryServiceModule module,
      b_2<l_2<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>>> galleryLoaderProvider,
      b_2<EntityStorage<ImageGallery, String>> storeProvider,
      b_2<AssociatedEntityStoreRegistry> registryProvider,
      b_2<l_2<String, w_2<GalleryResponse>>> responseLoaderProvider,
      b_2<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
      b_2<ConnectivityService> connectivityProvider) {
    return new GalleryEntitlementStoreFactory(module, galleryLoaderProvider, storeProvider, registryProvider, responseLoaderProvider, entitlementRepositoryProvider, connectivityProvider);
  }

  /**
   * Parameter order must match the module's provideGalleryEntitlementStore: loader, storage,
   * registry, response loader, entitlement repository, connectivity. The two l_2 parameters differ
   * only in their type arguments.
   */
  public static EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String> provideGalleryEntitlementStore(
      ImageGalleryServiceModule instance,
      l_2<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>> galleryLoader,
      EntityStorage<ImageGallery, String> store, AssociatedEntityStoreRegistry registry,
      l_2<String, w_2<GalleryResponse>> responseLoader,
      TorsaRexDtciEntitlementRepository entitlementRepository, ConnectivityService connectivity) {
    return f_2.e(instance.provideGalleryEntitlementStore(galleryLoader, store, registry, responseLoader, entitlementRepository, connectivity));
  }

  @Override
  public EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String> get() {
    // All six providers are resolved on every call, left to right, before the module runs. An
    // exception from one stops the later ones.
    return provideGalleryEntitlementStore(module, galleryLoaderProvider.get(), storeProvider.get(), registryProvider.get(), responseLoaderProvider.get(), entitlementRepositoryProvider.get(), connectivityProvider.get());
  }
}
