/*
 * Builds the photo stack in dependency order: providePhotoDatabase feeds providePhotoDao, whose
 * DAO backs both the access-tracked local storage and the image gallery repository.
 * providePhotoFetcher joins the endpoint's ID resolution to the GalleryApi from provideApi. That
 * fetcher and the local storage then meet in provideAssociatedEntityStore, which yields the photo
 * EntityStore that provideImageGalleryRepository takes as its photoStore.
 */
package com.evtetec.torsarex.application.injection.service

import android.app.Application
import app.api.GalleryApi
import app.content.ContentApi
import app.data.accesshistory.ItemRepository
import app.data.accesshistory.TypedRepository
import app.photo.persistence.ContentClassConverter
import app.photo.persistence.CypherProvider
import app.photo.persistence.createPhotoDatabase
import com.evtetec.ConnectivityService
import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.ContentAuthorization
import com.evtetec.api.unison.raw.GalleryContent
import com.evtetec.api.unison.raw.Photo
import com.evtetec.api.unison.raw.PhotoResponse
import com.evtetec.cuento.cfa.mapping.toPhoto
import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory
import com.evtetec.dtci.cuento.core.store.withAccessHistory
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo2
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository
import com.evtetec.torsarex.repository.AssociatedItem
import com.evtetec.torsarex.repository.TorsaRexImageGalleryRepository
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry
import com.evtetec.torsarex.repository.helper.createAssociatedEntityStore
import com.evtetec.net.RetrofitClient
import com.evtetec.persistence.PhotoDao
import com.evtetec.persistence.PhotoDatabase
import com.evtetec.store.EntityStorage
import com.evtetec.store.EntityStore
import com.evtetec.store.image.ImageFileStore
import download.DownloadRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PhotoServiceModule {

    /**
     * Each network response is wrapped so that it carries no associated entities, and
     * writePreprocessor passes elements through unchanged. Entitlement state is loaded on the IO
     * scheduler.
     */
    fun provideAssociatedEntityStore(
        storage: StorageWithAccessHistory<Photo2, String>,
        associatedEntityStoreRegistry: AssociatedEntityStoreRegistry,
        fetcher: (String) -> Single<PhotoResponse>,
        entitlementRepository: TorsaRexDtciEntitlementRepository,
        connectivityService: ConnectivityService
    ): EntityStore<Photo, Photo2, String> {
        return createAssociatedEntityStore(
            networkFetch = { fetcher(it).map { photoResponse -> AssociatedPhotoEntity(photoResponse) } },
            apiEntityToFeature = { photo -> photo.toPhoto() },
            storage = storage,
            headRequest = {
                if(connectivityService.isConnected) {
                    // Reachability is tested with a full photo fetch whose body is thrown away. An
                    // error from the fetcher comes through as an error, not as false.
                    fetcher(it).map { true }
                } else {
                    // When offline, this answers false without touching the network.
                    Single.just(false)
                }
            },
            certificateAuthority = { entitlementRepository.loadedState().subscribeOn(Schedulers.io()) },
            associatedToApiEntities = { associated -> associated.photos },
            associatedEntityStoreRegistry = associatedEntityStoreRegistry,
            writePreprocessor = { it }
        )
    }

    fun provideApi(retrofitClient: RetrofitClient): GalleryApi {
        return retrofitClient.create(GalleryApi::class.java)
    }

    fun provideImageGalleryRepository(
        photoStore: EntityStore<Photo, Photo2, String>,
        galleryStore: EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String>,
        libraryRepository: DownloadRepository,
        entitlementRepository: TorsaRexDtciEntitlementRepository,
        photoDao: PhotoDao,
        imageFileStore: ImageFileStore,
        articleDownloadEntityReferenceDao: ArticleDownloadEntityReferenceDao, accessHistoryRepository: TypedRepository<TorsaRexAccessHistoryModelType>
    ): ContentApi {
        return TorsaRexImageGalleryRepository(
            photoStore, galleryStore, libraryRepository, entitlementRepository, photoDao, imageFileStore, articleDownloadEntityReferenceDao, accessHistoryRepository
        )
    }

    fun provideLocalDataStore(
        photoDao: PhotoDao,
        accessHistoryDao: ItemRepository
    ): StorageWithAccessHistory<Photo2, String> {
        // Access history is tagged PHOTO and keyed by each photo's id, and the photo itself is
        // stored with no change.
        return PhotoDaoStore(photoDao)
            .withAccessHistory(TorsaRexAccessHistoryModelType.PHOTO, accessHistoryDao, { it.id }, { it })
    }

    fun providePhotoDao(database: PhotoDatabase): PhotoDao {
        return database.photoDao()
    }

    fun providePhotoDatabase(
        application: Application
        , databaseCypher: CypherProvider?,
        classTypeConverter: ContentClassConverter
    ): PhotoDatabase {
        // The nullable CypherProvider is passed through as it is, and the only type converter
        // registered is the given ContentClassConverter.
        return application.createPhotoDatabase("photo.db", databaseCypher, setOf(classTypeConverter))
    }

    fun providePhotoFetcher(
        configurationSubcomponent: ConfigurationSubcomponent,
        api: GalleryApi
    ): (String) -> Single<PhotoResponse> {
        // The id is first resolved through readAuthEndpoint, and its result is handed to getPhoto.
        // If resolution fails, flatMap never calls the API.
        return { id -> configurationSubcomponent.readAuthEndpoint.resolvePhotoId(id).flatMap(api::getPhoto) }
    }

    /**
     * Adapts PhotoDao to EntityStorage, and each operation subscribes on the IO scheduler so the
     * DAO work runs off the caller's thread.
     */
    private class PhotoDaoStore(private val photoDao: PhotoDao) : EntityStorage<Photo2, String> {
        override fun contains(id: String) = photoDao.contains(id).subscribeOn(Schedulers.io())

        override fun fetch(id: String): Maybe<Photo2> = photoDao.find(id).subscribeOn(Schedulers.io())

        /**
         * The insert's result is dropped through ignoreElement, so callers see only whether the
         * write completed or failed.
         */
        override fun put(element: Photo2): Completable = photoDao.insert(element).ignoreElement().subscribeOn(Schedulers.io())
    }

    /**
     * Exposes a PhotoResponse as an AssociatedItem whose associated set is always the empty
     * default, so each fetch stores the photo alone.
     */
    private class AssociatedPhotoEntity(private val photoResponse: PhotoResponse) : AssociatedItem<Photo> {
        /**
         * Built once per entity, so associated always returns this same default Associated.
         */
        private val emptyAssociated = Associated()
        /**
         * Read from the wrapped response on each access and not cached.
         */
        override val data get() = photoResponse.photo
        override val associated get() = emptyAssociated
    }
}
