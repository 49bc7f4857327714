/*
 * Serves content requests by reading photos and galleries from entity stores and passing download
 * start, cancel and progress queries to the download repository. When a gallery is read, each
 * id-only photo reference is resolved into a loaded photo, in the gallery's order. If a photo
 * fetch fails with an HTTP error, the code tries to read a photo from the error body, and keeps
 * the original reference when that fails. getGalleryLink checks a photo's stored and referenced
 * state, then removes its image files and its row, then calls the access-history repository.
 * isSaved looks at download progress only after isReady reports entitlements.
 */
package com.evtetec.torsarex.repository

import app.data.accesshistory.TypedRepository
import com.evtetec.api.unison.raw.PhotoResponse
import com.evtetec.api.unison.raw.PhotoResponseJsonAdapter
import com.evtetec.cuento.cfa.mapping.toPhoto
import com.evtetec.extension.rx.check
import com.evtetec.log.Logger2
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao
import com.evtetec.model.article.persistence.photoReferenceExists
import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.ContentReference.IdReference
import com.evtetec.model.core.ContentReference.InstanceReference
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo2
import com.evtetec.torsarex.application.injection.service.TorsaRexAccessHistoryModelType
import com.evtetec.persistence.PhotoDao
import com.evtetec.store.EntityReader
import com.evtetec.store.image.ImageFileStore
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import app.content.ContentApi
import download.DownloadRepository
import domain.entitlement.EntitlementSet
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import util.castOrNullOf

class TorsaRexImageGalleryRepository(
    private val photoStore: EntityReader<Photo2, String>,
    private val galleryStore: EntityReader<ImageGallery, String>,
    private val libraryRepository: DownloadRepository,
    private val entitlementRepository: EntitlementSet<*>,
    private val photoDao: PhotoDao,
    private val imageFileStore: ImageFileStore,
    private val articleDownloadEntityReferenceDao: ArticleDownloadEntityReferenceDao,
    private val accessHistoryRepository: TypedRepository<TorsaRexAccessHistoryModelType>,
    private val photoParsingScheduler: Scheduler = Schedulers.io()
) : ContentApi {

    override fun getGallery(id: String): Single<ImageGallery> {
        // Each gallery read goes through saveGallery, so callers get photo references already
        // resolved.
        return galleryStore.read(id).flatMap { saveGallery(it) }
    }

    override fun getArticle(id: String): Single<Photo2> {
        return photoStore.read(id)
    }

    override fun isReady(): Single<Boolean> = entitlementRepository.entitlementsFlow().firstOrError().map { it.isNotEmpty() }

    override fun saveGallery(gallery: ImageGallery): Single<ImageGallery> {
        // Only IdReference entries need a fetch; photos already loaded go through unchanged.
        val photos = gallery.photos.map { photo ->
            if (photo is IdReference) {
                fetchPhotoEntity(photo)
            } else {
                Observable.just(photo)
            }
        }
        // concat subscribes to the streams one at a time, so the order is kept: [Id a, Instance b]
        // becomes [Instance a, or Id a on failure, b]. An empty photo list yields a copy with an
        // empty list.
        return Observable.concat(photos)
            .toList()
            .map { gallery.copy(photos = it) }
    }

    override fun getGalleryLink(id: String): Completable {
        // The predicate is true only when no downloaded content references the photo, and it is
        // paired with the failure message below.
        val check: (Boolean) -> (Boolean) = { negate -> negate.not() }
        val message = { _: Boolean -> "Delete failed. Photo $id is referenced by downloaded content." }

        // The filter passes on only a true result, so the reference check and deletion run only
        // for photos the DAO reports as stored.
        return photoDao.contains(id)
            .filter { it }
            .flatMapSingle { articleDownloadEntityReferenceDao.photoReferenceExists(id) }
            .check(check, message)
            .flatMapCompletable {
                // andThen waits for each step to complete, so the image files go first, then the
                // database row, then the access-history call.
                getArticle(id)
                    .flatMapObservable { photo ->
                        val imageUrls: List<String> = photo.image.crops.map { it.url } + photo.image.url.orEmpty()
                        Observable.fromIterable(imageUrls)
                    }
                    .flatMapCompletable(imageFileStore::deleteNonEmptyUrl)
                    .andThen(photoDao.deleteById(id))
                    .andThen(accessHistoryRepository.loadByType(id, TorsaRexAccessHistoryModelType.PHOTO))
            }
    }

    override fun getLink(id: String, type: String): Completable {
        return libraryRepository.cancelDownload(id, type)
    }

    override fun refreshGallery(id: String): Single<ImageGallery> {
        return galleryStore.read(id)
    }

    override fun getLinkForType(id: String, type: String): Completable {
        return libraryRepository.enqueueDownload(id, type)
    }

    override fun mapError(exception: HttpException): Maybe<Photo2> {
        // Parsing the error body runs on photoParsingScheduler, which is Schedulers.io() by
        // default. A null result completes the Maybe empty.
        return Maybe.fromCallable<Photo2> { mapErrorToPhoto(exception) }
            .subscribeOn(photoParsingScheduler)
    }

    private fun fetchPhotoEntity(
        photo: IdReference<Photo2>
    ): Observable<ContentReference<Photo2>> {
        return getArticle(photo.id)
            .map<ContentReference<Photo2>>(::InstanceReference)
            .onErrorReturn { throwable ->
                Logger2.error().log(throwable)
                // Errors that are not HTTP errors give null here and fall back to the original
                // reference.
                val exception = throwable.castOrNullOf(HttpException::class)
                // A parse exception or null photo also falls back to the IdReference, so one
                // failed photo never fails the whole gallery.
                exception?.let { runCatching { mapErrorToPhoto(it) }.getOrNull() }?.let(::InstanceReference) ?: photo
            }
            .toObservable()
    }

    private fun mapErrorToPhoto(exception: HttpException): Photo2? {
        return parsePhotoResponse(exception)
            ?.let { it.photo.toPhoto() }
    }

    override fun isSaved(id: String, type: String): Single<Boolean> {
        // Without entitlements the result is false, and the library is not queried. When entitled,
        // libraryRepository must be a TorsaRexLibraryRepository for this cast.
        return isReady().flatMap { entitled ->
            if (entitled) {
                (libraryRepository as TorsaRexLibraryRepository).observeProgress()
                    .map { library ->
                        library.any {
                            // Both the content type and the id must match.
                            it.contentType == type && it.id == id
                        }
                    }
            } else {
                Single.just(false)
            }
        }
    }

    private fun parsePhotoResponse(exception: HttpException): PhotoResponse? {
        val moshi = Moshi.Builder().build()
        val adapter = PhotoResponseJsonAdapter(moshi)
        // A response with no error body gives null. use closes the source after reading.
        return exception.response()?.errorBody()?.source()
            ?.use { source ->
                val reader = JsonReader.of(source)
                val result = adapter.fromJson(reader)
                // Text left over after the first JSON value raises JsonDataException, so a partial
                // read is not taken as the response.
                if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                    throw JsonDataException("JSON document was not fully consumed.")
                }
                result
            }
    }
}
