package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.ItemRepository;

import com.evtetec.ConnectivityService;
import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.GalleryContent;
import com.evtetec.api.unison.raw.GalleryResponse;
import com.evtetec.model.core.ImageGallery;
import com.evtetec.torsarex.repository.AssociatedItem;
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry;
import com.evtetec.store.EntityStore;

import gs.d_2;
import gs.f_2;

import app.functions.l_2;

import hs.w_2;

import kotlin.Pair;

import ws.b_2;

/**
 * Same store type as GalleryEntitlementStoreFactory, built without EntityStorage or the
 * entitlement repository. It takes an ItemRepository instead.
 */
public final class GalleryStoreFactory2 implements d_2<EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String>> {
  private final ImageGalleryServiceModule module;

  private final b_2<l_2<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>>> loaderProvider;

  private final b_2<AssociatedEntityStoreRegistry> registryProvider;

  private final b_2<l_2<String, w_2<GalleryResponse>>> responseLoaderProvider;

  private final b_2<ConnectivityService> connectivityProvider;

  /**
   * Named authProvider but supplies ItemRepository, which is passed last as authRepository.
   */
  private final b_2<ItemRepository> authProvider;

  public GalleryStoreFactory2(ImageGalleryServiceModule module,
      b_2<l_2<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>>> loaderProvider,
      b_2<AssociatedEntityStoreRegistry> registryProvider,
      b_2<l_2<String, w_2<GalleryResponse>>> responseLoaderProvider,
      b_2<ConnectivityService> connectivityProvider,
      b_2<ItemRepository> authProvider) {
    this.module = module;
    this.loaderProvider = loaderProvider;
    this.registryProvider = registryProvider;
    this.responseLoaderProvider = responseLoaderProvider;
    this.connectivityProvider = connectivityProvider;
    this.authProvider = authProvider;
  }

  public static GalleryStoreFactory2 create(ImageGalleryServiceModule module,
      b_2<l_2<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>>> loaderProvider,
      b_2<AssociatedEntityStoreRegistry> registryProvider,
      b_2<l_2<String, w_2<GalleryResponse>>> responseLoaderProvider,
      b_2<ConnectivityService> connectivityProvider,
      b_2<ItemRepository> authProvider) {
    return new GalleryStoreFactory2(module, loaderProvider, registryProvider, responseLoaderProvider, connectivityProvider, authProvider);
  }

  /**
   * Argument order must match provideGalleryStore: loader, registry, response loader,
   * connectivity, ItemRepository. The two l_2 parameters differ only in type arguments.
   */
  public static EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String> provideGalleryStore(
      ImageGalleryServiceModule instance,
      l_2<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>> loader,
      AssociatedEntityStoreRegistry registry,
      l_2<String, w_2<GalleryResponse>> responseLoader,
      ConnectivityService connectivity, ItemRepository authRepository) {
    return f_2.e(instance.provideGalleryStore(loader, registry, responseLoader, connectivity, authRepository));
  }

  @Override
  public EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String> get() {
    // Every provider is resolved on each call, left to right, and no store is cached. An exception
    // from one stops the rest.
    return provideGalleryStore(module, loaderProvider.get(), registryProvider.get(), responseLoaderProvider.get(), connectivityProvider.get(), authProvider.get());
  }
}
