package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.GalleryContent;
import com.evtetec.api.unison.raw.Photo;
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao;
import com.evtetec.model.core.ImageGallery;
import com.evtetec.model.core.Photo2;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.persistence.PhotoDao;
import com.evtetec.store.EntityStore;
import com.evtetec.store.image.ImageFileStore;

import app.data.accesshistory.TypedRepository;

import app.content.ContentApi;

import download.DownloadRepository;

import gs.f_2;

import kotlin.Pair;

/**
 * Builds the ContentApi by passing eight dependencies to
 * PhotoServiceModule.provideImageGalleryRepository.
 */
public final class PhotoRepositoryFactory extends Object implements gs.d_2<ContentApi> {
  private final PhotoServiceModule photoServiceModule;

  private final ws.b_2<EntityStore<Photo, Photo2, String>> photoStoreProvider;

  private final ws.b_2<EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String>> galleryStoreProvider;

  /**
   * The name does not match the type: this provider yields the DownloadRepository, which is passed
   * as the third dependency.
   */
  private final ws.b_2<DownloadRepository> accessHistoryProvider;

  private final ws.b_2<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider;

  private final ws.b_2<PhotoDao> photoDaoProvider;

  private final ws.b_2<ImageFileStore> imageFileStoreProvider;

  /**
   * Yields an ArticleDownloadEntityReferenceDao, not an article store, despite the name.
   */
  private final ws.b_2<ArticleDownloadEntityReferenceDao> articleStoreProvider;

  /**
   * Yields the TypedRepository that is passed last. It is a separate dependency from
   * accessHistoryProvider above.
   */
  private final ws.b_2<TypedRepository<TorsaRexAccessHistoryModelType>> accessHistoryModelProvider;

  public PhotoRepositoryFactory(PhotoServiceModule photoServiceModule,
      ws.b_2<EntityStore<Photo, Photo2, String>> photoStoreProvider,
      ws.b_2<EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String>> galleryStoreProvider,
      ws.b_2<DownloadRepository> accessHistoryProvider,
      ws.b_2<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
      ws.b_2<PhotoDao> photoDaoProvider, ws.b_2<ImageFileStore> imageFileStoreProvider,
      ws.b_2<ArticleDownloadEntityReferenceDao> articleStoreProvider,
      ws.b_2<TypedRepository<TorsaRexAccessHistoryModelType>> accessHistoryModelProvider) {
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
      ws.b_2<EntityStore<Photo, Photo2, String>> photoStoreProvider,
      ws.b_2<EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String>> galleryStoreProvider,
      ws.b_2<DownloadRepository> accessHistoryProvider,
      ws.b_2<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
      ws.b_2<PhotoDao> photoDaoProvider, ws.b_2<ImageFileStore> imageFileStoreProvider,
      ws.b_2<ArticleDownloadEntityReferenceDao> articleStoreProvider,
      ws.b_2<TypedRepository<TorsaRexAccessHistoryModelType>> accessHistoryModelProvider) {
    return new PhotoRepositoryFactory(photoServiceModule, photoStoreProvider, galleryStoreProvider, accessHistoryProvider, entitlementRepositoryProvider, photoDaoProvider, imageFileStoreProvider, articleStoreProvider, accessHistoryModelProvider);
  }

  /**
   * Arguments are forwarded in exactly this order. Several of them have similar names, so any
   * reordering here must match the module method's parameter list.
   */
  public static ContentApi providePhotoRepository(PhotoServiceModule photoServiceModule,
      EntityStore<Photo, Photo2, String> photoStore,
      EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String> gallerystore,
      DownloadRepository accessHistory, TorsaRexDtciEntitlementRepository entitlementRepository,
      PhotoDao photoDao, ImageFileStore imageFileStore,
      ArticleDownloadEntityReferenceDao articleStore,
      TypedRepository<TorsaRexAccessHistoryModelType> accessHistoryModel) {
    return f_2.e(photoServiceModule.provideImageGalleryRepository(photoStore, gallerystore, accessHistory, entitlementRepository, photoDao, imageFileStore, articleStore, accessHistoryModel));
  }

  /**
   * All eight providers are read on each call, left to right. If any get() throws, the providers
   * after it are not read and the module is never called.
   */
  @Override
  public ContentApi get() {
    return providePhotoRepository(photoServiceModule, photoStoreProvider.get(), galleryStoreProvider.get(), accessHistoryProvider.get(), entitlementRepositoryProvider.get(), photoDaoProvider.get(), imageFileStoreProvider.get(), articleStoreProvider.get(), accessHistoryModelProvider.get());
  }
}
