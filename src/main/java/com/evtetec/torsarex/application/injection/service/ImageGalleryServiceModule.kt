/*
 * Builds gallery entity stores keyed by string id. The fetcher resolves an id through the auth
 * endpoint and then loads the gallery from the API. The response factory splits each response into
 * a gallery/authorization pair and its associated block. Both store providers pass these to
 * createAssociatedEntityStore. The cached store uses an in-memory map with access history and
 * checks the entitlement repository, while the no-cache store uses storage that keeps nothing and
 * always passes that check.
 */
package com.evtetec.torsarex.application.injection.service

import app.data.accesshistory.ItemRepository
import app.api.GalleryApi
import com.evtetec.ConnectivityService
import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.ContentAuthorization
import com.evtetec.api.unison.raw.GalleryContent
import com.evtetec.api.unison.raw.GalleryResponse
import com.evtetec.cuento.cfa.mapping.toGallery
import com.evtetec.dtci.cuento.core.store.withAccessHistory
import com.evtetec.model.core.ImageGallery
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository
import com.evtetec.torsarex.repository.AssociatedItem
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry
import com.evtetec.torsarex.repository.helper.createAssociatedEntityStore
import com.evtetec.store.EntityReader
import com.evtetec.store.EntityStorage
import com.evtetec.store.EntityStore
import com.evtetec.store.MapEntityStorage
import dagger.Module
import dagger.Provides

@Module
class ImageGalleryServiceModule {

  /**
   * provideLocalCache in this module supplies a storage of the matching type, so galleries written
   * here go into its in-memory map. The entitlement state is subscribed on the io scheduler rather
   * than on the caller's thread.
   */
  @Provides
  fun provideAssociatedEntityStore(
    apiResponseMapper: (@JvmSuppressWildcards GalleryResponse) -> (@JvmSuppressWildcards AssociatedItem<Pair<@JvmSuppressWildcards GalleryContent, @JvmSuppressWildcards ContentAuthorization?>>),
    storage: @JvmSuppressWildcards EntityStorage<@JvmSuppressWildcards ImageGallery, @JvmSuppressWildcards String>,
    associatedEntityStoreRegistry: AssociatedEntityStoreRegistry,
    fetcher: (@JvmSuppressWildcards String) -> (@JvmSuppressWildcards io.reactivex.Single<GalleryResponse>),
    entitlementRepository: TorsaRexDtciEntitlementRepository,
    connectivityService: ConnectivityService
  ): EntityStore<Pair<@JvmSuppressWildcards GalleryContent, @JvmSuppressWildcards ContentAuthorization?>, ImageGallery, String> {
    // Associated galleries are paired with a null authorization, in line with writePreprocessor,
    // which clears metering. When offline, headRequest yields false without calling the
    // fetcher.
    return createAssociatedEntityStore(
      networkFetch = { id ->
        fetcher(id).map { apiResponseMapper(it) }
      },
      apiEntityToFeature = { it.first.toGallery(it.second) },
      storage = storage,
      headRequest = { id ->
        if (connectivityService.isConnected) fetcher(id).map { true } else io.reactivex.Single.just(false)
      },
      certificateAuthority = {
        entitlementRepository.loadedState()
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      },
      associatedToApiEntities = { associated ->
        associated.galleries.map { it to null }
      },
      associatedEntityStoreRegistry = associatedEntityStoreRegistry,
      writePreprocessor = { v -> v.copy(metering = null) }
    )
  }

  @Provides
  fun provideAssociatedEntityStoreWithNoCache(
    apiResponseMapper: (GalleryResponse) -> (AssociatedItem<Pair<GalleryContent, ContentAuthorization?>>),
    associatedEntityStoreRegistry: AssociatedEntityStoreRegistry,
    fetcher: (String) -> (io.reactivex.Single<GalleryResponse>),
    connectivityService: ConnectivityService,
    accessHistoryDao: ItemRepository
  ): EntityStore<Pair<GalleryContent, ContentAuthorization?>, ImageGallery, String> {
    // Same wiring as the cached store, except for two points. The storage is an EmptyEntityStore
    // wrapped with access history, so it never reports or returns a stored gallery, though puts
    // still go through the access-history wrapper. certificateAuthority is a constant true instead
    // of the entitlement repository.
    return createAssociatedEntityStore(
      networkFetch = { id ->
        fetcher(id).map { apiResponseMapper(it) }
      },
      apiEntityToFeature = { it.first.toGallery(it.second) },
      storage = EmptyEntityStore().withAccessHistory(
        modelType = TorsaRexAccessHistoryModelType.GALLERY,
        accessHistoryDao = accessHistoryDao,
        toIdentifier = { it.id },
        asString = { it }
      ),
      headRequest = { id ->
        if (connectivityService.isConnected) fetcher(id).map { true } else io.reactivex.Single.just(false)
      },
      certificateAuthority = {
        io.reactivex.Single.just(true)
      },
      associatedToApiEntities = { associated ->
        associated.galleries.map { it to null }
      },
      associatedEntityStoreRegistry = associatedEntityStoreRegistry,
      writePreprocessor = { v -> v.copy(metering = null) }
    )
  }

  @Provides
  fun provideGalleryFetcher(
    configurationSubcomponent: ConfigurationSubcomponent,
    api: GalleryApi
  ): (@JvmSuppressWildcards String) -> (@JvmSuppressWildcards io.reactivex.Single<GalleryResponse>) {
    // Each id takes two network steps: the auth endpoint's fetch turns it into a value that is
    // then passed to getGallery. If the first Single fails, flatMap passes the error on and
    // getGallery is never called.
    return { id ->
      configurationSubcomponent.authEndpoint().fetch(id)
        .flatMap { galleryId ->
          api.getGallery(galleryId)
        }
    }
  }

  @JvmSuppressWildcards
  @Provides
  fun provideLocalCache(accessHistoryDao: ItemRepository): EntityStorage<ImageGallery, String> {
    // The map keys each gallery by its own id, and asString is the identity because the key type
    // is already String.
    return MapEntityStorage<ImageGallery, String> { it.id }.withAccessHistory(
      modelType = TorsaRexAccessHistoryModelType.GALLERY,
      accessHistoryDao = accessHistoryDao,
      toIdentifier = { it.id },
      asString = { it }
    )
  }

  @Provides
  fun provideAssociatedEntityResponseFactoryFunction(): (@JvmSuppressWildcards GalleryResponse) -> (@JvmSuppressWildcards AssociatedItem<Pair<GalleryContent, ContentAuthorization?>>) {
    return {
      // A new AssociatedItem is built for each response.
      object : AssociatedItem<Pair<GalleryContent, ContentAuthorization?>> {
        /**
         * The associated block is read once, when the object is built.
         */
        private val associatedBlock: Associated = it.associated
        override val associated: Associated get() {
          return associatedBlock
        }

        /**
         * A new Pair is built from the response on every access.
         */
        override val data: Pair<GalleryContent, ContentAuthorization?> get() {
          return it.gallery to it.authorization
        }
      }
    }
  }

  @Provides
  @JvmSuppressWildcards
  fun provideEntityReader(entityStore: EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String>):
    EntityReader<ImageGallery, String> {
    // The store is returned as a reader, which only compiles because EntityStore is a subtype of
    // EntityReader with the same gallery and id types.
    return entityStore
  }

}
