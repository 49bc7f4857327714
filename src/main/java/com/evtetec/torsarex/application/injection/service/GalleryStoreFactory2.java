/*
 * Builds the same EntityStore type as GalleryEntitlementStoreFactory, but through
 * ImageGalleryServiceModule.provideAssociatedEntityStoreWithNoCache. That method receives no
 * EntityStorage or entitlement repository and takes an ItemRepository instead. Five providers are
 * stored at construction; get() resolves them and routes the values through the static
 * provideGalleryStore, which forwards them and throws NullPointerException if the module returns
 * null.
 */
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import kotlin.Pair;

import javax.inject.Provider;

public final class GalleryStoreFactory2 implements Factory<EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String>> {
  private final ImageGalleryServiceModule module;

  /**
   * First module argument, converting a GalleryResponse into an AssociatedItem of the content and
   * authorization pair.
   */
  private final Provider<Function1<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>>> loaderProvider;

  /**
   * Second argument here, but third in GalleryEntitlementStoreFactory, where the EntityStorage
   * comes before it.
   */
  private final Provider<AssociatedEntityStoreRegistry> registryProvider;

  /**
   * Loads a Single of GalleryResponse for a String; passed third.
   */
  private final Provider<Function1<String, Single<GalleryResponse>>> responseLoaderProvider;

  /**
   * Fourth argument, just before the ItemRepository.
   */
  private final Provider<ConnectivityService> connectivityProvider;

  /**
   * Named authProvider but supplies the ItemRepository, which is passed last.
   */
  private final Provider<ItemRepository> authProvider;

  /**
   * The constructor lists the providers in the module's argument order; nothing is resolved here.
   */
  public GalleryStoreFactory2(ImageGalleryServiceModule module,
      Provider<Function1<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>>> loaderProvider,
      Provider<AssociatedEntityStoreRegistry> registryProvider,
      Provider<Function1<String, Single<GalleryResponse>>> responseLoaderProvider,
      Provider<ConnectivityService> connectivityProvider,
      Provider<ItemRepository> authProvider) {
    this.module = module;
    this.loaderProvider = loaderProvider;
    this.registryProvider = registryProvider;
    this.responseLoaderProvider = responseLoaderProvider;
    this.connectivityProvider = connectivityProvider;
    this.authProvider = authProvider;
  }

  /**
   * Only wraps the providers; equivalent to calling the constructor.
   */
  public static GalleryStoreFactory2 create(ImageGalleryServiceModule module,
      Provider<Function1<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>>> loaderProvider,
      Provider<AssociatedEntityStoreRegistry> registryProvider,
      Provider<Function1<String, Single<GalleryResponse>>> responseLoaderProvider,
      Provider<ConnectivityService> connectivityProvider,
      Provider<ItemRepository> authProvider) {
    return new GalleryStoreFactory2(module, loaderProvider, registryProvider, responseLoaderProvider, connectivityProvider, authProvider);
  }

  /**
   * Argument order must match provideGalleryStore: loader, registry, response loader,
   * connectivity, ItemRepository. The two Function1 parameters differ only in type arguments.
   */
  public static EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String> provideGalleryStore(
      ImageGalleryServiceModule instance,
      Function1<GalleryResponse, AssociatedItem<Pair<GalleryContent, ContentAuthorization>>> loader,
      AssociatedEntityStoreRegistry registry,
      Function1<String, Single<GalleryResponse>> responseLoader,
      ConnectivityService connectivity, ItemRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssociatedEntityStoreWithNoCache(loader, registry, responseLoader, connectivity, authRepository));
  }

  /**
   * Each call resolves all five providers left to right and calls the module again, so every get()
   * yields a separately built store unless the module returns a shared one.
   */
  @Override
  public EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String> get() {
    return provideGalleryStore(module, loaderProvider.get(), registryProvider.get(), responseLoaderProvider.get(), connectivityProvider.get(), authProvider.get());
  }
}
