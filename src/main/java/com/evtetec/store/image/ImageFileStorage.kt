/*
 * Keeps images as encrypted files in one directory, with a local repository row per base URI and
 * bucketed width that records the file path and initialization vector. Every public entry point
 * first splits the incoming URI into a base URI and bucketed width with the key resolver. put
 * removes any earlier file, inserts a row for a fresh random path, encrypts the stream into it and
 * then updates the row with the returned vector. fetch and contains read that row back, and treat
 * a missing file or an unusable vector as no entry and remove the file.
 */
package com.evtetec.store.image

import android.net.Uri
import com.evtetec.drm.FileEncryptor
import com.evtetec.extension.rx.andThenAction
import com.evtetec.extension.rx.flatMapAndIgnore
import com.evtetec.log.Logger2
import com.evtetec.store.EntityStorage
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.KeyStoreException
import java.util.UUID

internal class ImageFileStorage(
    imageFileDirectoryPath: String,
    private val imageFileLocalRepository: LocalImageFileRepository,
    private val encryptionService: FileEncryptor,
    private val keyResolver: ImageKeyResolver
) : EntityStorage<Pair<Uri, InputStream>, Uri> {

    /**
     * Matches a NullPointerException whose message names the keymaster OperationResult resultCode
     * field; any other exception, or one without a message, gives false.
     */
    private fun isKeymasterFailure(exception: Exception) =
        exception is NullPointerException &&
            exception.message?.contains("int android.security.keymaster.OperationResult.resultCode") ?: false

    private fun readImageFileForUri(uri: Uri) = keyResolver.splitUriAndWidth(uri).run { readImageFile(first, second) }

    private fun readImageFile(uriWithoutParameters: Uri, bucketedWidth: ImageFile.BucketedWidth): Maybe<ImageFile> =
        imageFileLocalRepository.observeImage(uriWithoutParameters, bucketedWidth).flatMap<ImageFile> {
            val file = File(it.fileName)

            // A null vector counts as usable; an empty one, like the placeholder put inserts
            // before encryption finishes, fails any() and is handled the same as an all-zero one.
            val existsAndIsEncrypted = file.exists() && it.encryptionInitializationVector?.any { byte -> byte != 0.toByte() } ?: true

            // A missing file or an all-zero vector is deleted and reported as absent
            if (existsAndIsEncrypted) Maybe.just(it)
            else deleteFile(file)
                .andThen(imageFileLocalRepository.save(uriWithoutParameters, bucketedWidth))
                .andThen(Maybe.empty())
        }

    private fun encryptImage(imageFile: ImageFile, imageInputStream: InputStream): Single<ImageFile> =
        Single.create<ImageFile> { new ->
            try {
                // The encryptor returns the vector, which is only stored through the copied
                // ImageFile; the input stream is closed once encryption returns, but not here when
                // it throws.
                val initializationVector = encryptionService.encryptStream(
                    imageInputStream,
                    File(imageFile.fileName)
                ).also { imageInputStream.close() }
                new.onSuccess(imageFile.copy(encryptionInitializationVector = initializationVector))
            } catch (exception: Exception) {
                // After the subscriber has disposed, only the kinds in isIgnorableException are
                // logged and dropped, since onError on a disposed emitter would pass them to
                // RxJava's global error handler; every other error is signalled.
                if (new.isDisposed && exception.isIgnorableException()) {
                    Logger2.warning().log(exception, "Swallowed exception when encrypting image")
                } else {
                    new.onError(exception)
                }
            }
        }

    /**
     * KeyStoreConnectException is matched by class name rather than by type.
     */
    private fun Exception.isIgnorableException(): Boolean =
        this is IOException ||
            this is KeyStoreException ||
            javaClass.name.contains("KeyStoreConnectException") ||
            isKeymasterFailure(this)

    override fun contains(id: Uri): Single<Boolean> = keyResolver.splitUriAndWidth(id).run { containsImageFile(first, second) }

    /**
     * A positive count alone is not trusted: readImageFile may find the file missing, remove it
     * and come back empty, which gives false.
     */
    private fun containsImageFile(uriWithoutParameters: Uri, bucketedWidth: ImageFile.BucketedWidth) = imageFileLocalRepository.countImages(uriWithoutParameters, bucketedWidth)
        .map { it > 0 }
        .flatMap {
            if (it) {
                readImageFile(uriWithoutParameters, bucketedWidth).map { true }.defaultIfEmpty(false).toSingle()
            } else {
                Single.just(it)
            }
        }

    /**
     * Each call gives a new path, directoryPath plus a random UUID plus ".image".
     */
    private fun newImageFilePath() = directoryPath + UUID.randomUUID() + ".image"

    private fun deleteFile(file: File) =
        Completable.fromCallable {
            if (file.exists()) {
                file.delete()
            }
        }

    private fun deleteFileEntry(uri: Uri, bucketedWidth: ImageFile.BucketedWidth, fileName: String) =
        deleteFile(File(fileName)).andThen(imageFileLocalRepository.save(uri, bucketedWidth))

    /**
     * Emits nothing when readImageFile finds no usable entry; otherwise the decrypted stream is
     * opened as soon as the entry is read.
     */
    override fun fetch(id: Uri): Maybe<Pair<Uri, InputStream>> = readImageFileForUri(id)
        .map { it.buildUriWithWidth(keyResolver.widthParameterKey) to openDecryptedStream(it) }

    override fun put(element: Pair<Uri, InputStream>): Completable {
        val (uri, width) = keyResolver.splitUriAndWidth(element.first)
        val imageStream = element.second

        // observeImage is a Maybe, so with no earlier entry this step just completes; with one,
        // its file is deleted first so the old file does not linger.
        return imageFileLocalRepository.observeImage(uri, width)
            .flatMapCompletable { imageFile -> deleteFileEntry(uri, width, imageFile.fileName) }
            .andThenAction {
                val directory = File(directoryPath)
                if (directory.exists().not()) {
                    // mkdir creates only the last path segment, so the parent directory must
                    // already exist.
                    directory.mkdir()
                }
            }
            .andThen(
                Single.just(
                    ImageFile(
                        uri = uri,
                        bucketedWidth = width,
                        fileName = newImageFilePath(),
                        encryptionInitializationVector = byteArrayOf()
                    )
                ).flatMapAndIgnore { imageFileLocalRepository.insert(it) }
            )
            .flatMapCompletable { imageFile ->
                encryptImage(imageFile, imageStream)
                    .flatMap { imageFileLocalRepository.update(it) }
                    .ignoreElement()
                    .onErrorResumeNext {
                        // Any failure in encrypting or updating is replaced by this cleanup, so
                        // put then completes without error unless the cleanup itself fails.
                        deleteFileEntry(imageFile.uri, imageFile.bucketedWidth, imageFile.fileName)
                    }
            }
            .doFinally {
                // Runs on success, error or dispose, so the stream is closed even when an earlier
                // step fails before encryption starts.
                try {
                    imageStream.close()
                } catch (exception: IOException) {
                    Logger2.warning().log(exception, "Could not close image stream")
                }
            }
            .subscribeOn(Schedulers.io())
    }

    private fun openDecryptedStream(imageFile: ImageFile) = encryptionService.decryptStream(File(imageFile.fileName), imageFile.encryptionInitializationVector)

    /**
     * Guarantees a trailing separator, so for example "/files/images" becomes "/files/images/" and
     * newImageFilePath builds a path inside it.
     */
    private val directoryPath = if (!imageFileDirectoryPath.endsWith(File.separator)) {
        imageFileDirectoryPath + File.separator
    } else {
        imageFileDirectoryPath
    }
}
