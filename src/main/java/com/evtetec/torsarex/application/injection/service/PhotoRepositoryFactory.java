/*
 * Supplies the ContentApi that PhotoServiceModule.provideImageGalleryRepository assembles from
 * eight collaborators. These are entity stores for photos and galleries, a DownloadRepository, the
 * entitlement repository, a PhotoDao, an ImageFileStore, the article reference DAO and a typed
 * access-history repository. The constructor and create only store the module and the eight
 * providers. get() reads every provider in field order, then calls the static
 * providePhotoRepository. That method forwards all values to the module and throws
 * NullPointerException if it returns null. Nothing is cached, so each get() calls the module anew.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.GalleryContent;
import com.evtetec.api.unison.raw.Photo;
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao;
import com.evtetec.model.core.ImageGallery;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.persistence.PhotoDao;
import com.evtetec.store.EntityStore;
import com.evtetec.store.image.ImageFileStore;

import app.data.accesshistory.TypedRepository;

import app.content.ContentApi;

import download.DownloadRepository;

import dagger.internal.Preconditions;

import kotlin.Pair;

/**
 * Two Photo types appear: the imported raw com.evtetec.api.unison.raw.Photo, and
 * com.evtetec.model.core.Photo, which is written out in full to keep the two apart.
 */
public final class PhotoRepositoryFactory extends Object implements dagger.internal.Factory<ContentApi> {
  private final PhotoServiceModule photoServiceModule;

  /**
   * Yields a store typed over the raw Photo, the model Photo and String, which the module receives
   * first.
   */
  private final javax.inject.Provider<EntityStore<Photo, com.evtetec.model.core.Photo, String>> photoStoreProvider;

  /**
   * Its first type argument pairs GalleryContent with ContentAuthorization in a kotlin Pair; the
   * second is ImageGallery.
   */
  private final javax.inject.Provider<EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String>> galleryStoreProvider;

  /**
   * Named accessHistoryProvider yet yields a download.DownloadRepository, the third module
   * argument; it is a different type from the article.model.DownloadRepository in
   * ArticleRepositoryFactory2.
   */
  private final javax.inject.Provider<DownloadRepository> accessHistoryProvider;

  /**
   * Yields the TorsaRexDtciEntitlementRepository that the module receives fourth.
   */
  private final javax.inject.Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider;

  private final javax.inject.Provider<PhotoDao> photoDaoProvider;

  private final javax.inject.Provider<ImageFileStore> imageFileStoreProvider;

  /**
   * Named articleStoreProvider but yields an ArticleDownloadEntityReferenceDao, the seventh module
   * argument.
   */
  private final javax.inject.Provider<ArticleDownloadEntityReferenceDao> articleStoreProvider;

  /**
   * Yields the repository typed by TorsaRexAccessHistoryModelType, which the module receives last.
   */
  private final javax.inject.Provider<TypedRepository<TorsaRexAccessHistoryModelType>> accessHistoryModelProvider;

  public PhotoRepositoryFactory(PhotoServiceModule photoServiceModule,
      javax.inject.Provider<EntityStore<Photo, com.evtetec.model.core.Photo, String>> photoStoreProvider,
      javax.inject.Provider<EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String>> galleryStoreProvider,
      javax.inject.Provider<DownloadRepository> accessHistoryProvider,
      javax.inject.Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
      javax.inject.Provider<PhotoDao> photoDaoProvider, javax.inject.Provider<ImageFileStore> imageFileStoreProvider,
      javax.inject.Provider<ArticleDownloadEntityReferenceDao> articleStoreProvider,
      javax.inject.Provider<TypedRepository<TorsaRexAccessHistoryModelType>> accessHistoryModelProvider) {
    this.photoServiceModule = photoServiceModule;
    this.photoStoreProvider = photoStoreProvider;
    this.galleryStoreProvider = galleryStoreProvider;
    this.accessHistoryProvider = accessHistoryProvider;
    this.entitlementRepositoryProvider = entitlementRepositoryProvider;
    this.photoDaoProvider = photoDaoProvider;
    this.imageFileStoreProvider = imageFileStoreProvider;
    this.articleStoreProvider = articleStoreProvider;
    this.accessHistoryModelProvider = accessHistoryModelProvider;
  }

  public static PhotoRepositoryFactory create(PhotoServiceModule photoServiceModule,
      javax.inject.Provider<EntityStore<Photo, com.evtetec.model.core.Photo, String>> photoStoreProvider,
      javax.inject.Provider<EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String>> galleryStoreProvider,
      javax.inject.Provider<DownloadRepository> accessHistoryProvider,
      javax.inject.Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
      javax.inject.Provider<PhotoDao> photoDaoProvider, javax.inject.Provider<ImageFileStore> imageFileStoreProvider,
      javax.inject.Provider<ArticleDownloadEntityReferenceDao> articleStoreProvider,
      javax.inject.Provider<TypedRepository<TorsaRexAccessHistoryModelType>> accessHistoryModelProvider) {
    return new PhotoRepositoryFactory(photoServiceModule, photoStoreProvider, galleryStoreProvider, accessHistoryProvider, entitlementRepositoryProvider, photoDaoProvider, imageFileStoreProvider, articleStoreProvider, accessHistoryModelProvider);
  }

  public static ContentApi providePhotoRepository(PhotoServiceModule photoServiceModule,
      EntityStore<Photo, com.evtetec.model.core.Photo, String> photoStore,
      EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String> gallerystore,
      DownloadRepository accessHistory, TorsaRexDtciEntitlementRepository entitlementRepository,
      PhotoDao photoDao, ImageFileStore imageFileStore,
      ArticleDownloadEntityReferenceDao articleStore,
      TypedRepository<TorsaRexAccessHistoryModelType> accessHistoryModel) {
    // Forwards the eight values unchanged and in parameter order; a null ContentApi from the
    // module throws NullPointerException before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(photoServiceModule.provideImageGalleryRepository(photoStore, gallerystore, accessHistory, entitlementRepository, photoDao, imageFileStore, articleStore, accessHistoryModel));
  }

  @Override
  public ContentApi get() {
    // Providers are read left to right, from the photo store first to the access-history model
    // last, each once per call.
    return providePhotoRepository(photoServiceModule, photoStoreProvider.get(), galleryStoreProvider.get(), accessHistoryProvider.get(), entitlementRepositoryProvider.get(), photoDaoProvider.get(), imageFileStoreProvider.get(), articleStoreProvider.get(), accessHistoryModelProvider.get());
  }
}
