/*
 * Exposes the encrypted image store to callers through URI and URL helpers, delegating the
 * EntityStore operations to a store built over the images folder of the app's internal files
 * directory. One ImageKeyResolver is created per instance and shared with that store and with
 * deletion, so both split URIs the same way. Deletion bypasses the delegated store and removes
 * matching files and repository rows directly.
 */
package com.evtetec.store.image

import android.content.Context
import android.net.Uri
import app.bucket.Bucketer
import com.evtetec.drm.FileEncryptor
import com.evtetec.extensions.parseUri
import com.evtetec.store.CommonEntityStore
import com.evtetec.store.EntityStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.InputStream

class ImageFileStore private constructor(
    private val localRepository: LocalImageFileRepository,
    private val entityStore: CommonEntityStore.ForceReadFromStorage<Pair<Uri, InputStream>, Pair<Uri, InputStream>, Pair<Uri, InputStream>, Uri>,
    private val keyResolver: ImageKeyResolver
) : EntityStore<Pair<Uri, InputStream>, Pair<Uri, InputStream>, Uri> by entityStore {

    /**
     * Builds the key resolver from the bucketing strategy, the width parameter name and the URL
     * parameters to keep, then continues to the private constructor.
     */
    constructor(
        imageFileLocalRepository: LocalImageFileRepository,
        imageFileRepository: RemoteImageFileRepository,
        context: Context,
        encryptionService: FileEncryptor,
        bucketingStrategy: Bucketer,
        widthParameterKey: String,
        retainUrlParameters: List<String>
    ) : this(
        imageFileLocalRepository,
        imageFileRepository,
        context,
        encryptionService,
        ImageKeyResolver(bucketingStrategy, widthParameterKey, retainUrlParameters)
    )

    private constructor(
        localRepository: LocalImageFileRepository,
        remoteRepository: RemoteImageFileRepository,
        context: Context,
        encryptionService: FileEncryptor,
        keyResolver: ImageKeyResolver
    ) : this(
        localRepository,
        createEntityStore(
            "${context.filesDir.absolutePath}/images/",
            remoteRepository,
            localRepository,
            encryptionService,
            keyResolver
        ),
        keyResolver
    )

    /**
     * resolve turns the base URI and bucketed width into the rows to remove; each emitted row is
     * deleted in turn, and the work runs on the io scheduler.
     */
    private fun deleteByResolver(uri: Uri, resolve: (Pair<Uri, ImageFile.BucketedWidth>) -> Observable<ImageFile>) = keyResolver
        .splitUriAndWidth(uri)
        .let(resolve)
        .flatMapCompletable(this::delete)
        .subscribeOn(Schedulers.io())

    /**
     * The file is removed before the repository entry; a file that is already gone is skipped
     * without error.
     */
    private fun delete(imageFile: ImageFile): Completable =
        Completable.fromCallable {
            File(imageFile.fileName).run {
                if (exists()) {
                    delete()
                }
            }
        }.andThen(localRepository.delete(imageFile.uri))

    fun containsUri(id: Uri): Single<Boolean> = entityStore.contains(id)

    fun containsUrl(uri: String) = containsUri(uri.parseUri())

    /**
     * observeImage yields at most one row, so this removes only the entry for this URI's bucketed
     * width, or completes when none exists.
     */
    fun deleteUri(uri: Uri) = deleteByResolver(uri) { localRepository.observeImage(it.first, it.second).toObservable() }

    fun deleteUrl(uri: String) = deleteUri(uri.parseUri())

    /**
     * An empty string completes at once without being parsed.
     */
    fun deleteNonEmptyUrl(uri: String) = when {
        uri.isNotEmpty() -> deleteUri(uri.parseUri())
        else -> Completable.complete()
    }

    fun readUrl(uri: String) = read(uri.parseUri())
}
