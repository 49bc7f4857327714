/*
 * Assembles the image entity store. Network fetches resolve the requested uri to its bucketed form
 * and download it, while ImageFileStorage keeps files using the local repository, encryptor and
 * key resolver. Responses pass through unchanged, postprocessing does nothing and stored content
 * is always authorized.
 */
package com.evtetec.store.image

import android.net.Uri
import com.evtetec.drm.FileEncryptor
import com.evtetec.store.CommonEntityStore
import io.reactivex.Completable
import io.reactivex.Single
import java.io.InputStream

/**
 * Public entry point that only forwards its arguments to the private builder.
 */
fun createEntityStore(
  imageFileDirectoryPath: String,
  imageFileRemoteRepository: RemoteImageFileRepository,
  imageFileLocalRepository: LocalImageFileRepository,
  encryptionService: FileEncryptor,
  keyResolver: ImageKeyResolver
): CommonEntityStore.ForceReadFromStorage<Pair<Uri, InputStream>, Pair<Uri, InputStream>, Pair<Uri, InputStream>, Uri> =
  buildEntityStore(
    imageFileDirectoryPath = imageFileDirectoryPath,
    imageFileRemoteRepository = imageFileRemoteRepository,
    imageFileLocalRepository = imageFileLocalRepository,
    encryptionService = encryptionService,
    keyResolver = keyResolver
  )

private fun buildEntityStore(
  imageFileDirectoryPath: String,
  imageFileRemoteRepository: RemoteImageFileRepository,
  imageFileLocalRepository: LocalImageFileRepository,
  encryptionService: FileEncryptor,
  keyResolver: ImageKeyResolver
): CommonEntityStore.ForceReadFromStorage<Pair<Uri, InputStream>, Pair<Uri, InputStream>, Pair<Uri, InputStream>, Uri> =
  CommonEntityStore.ForceReadFromStorage(
    networkFetch = { imageUri ->
      val bucketUri = keyResolver.bucketUri(imageUri)
      imageFileRemoteRepository.fetchStream(bucketUri).map {
        bucketUri to it
      }
    },
    apiResponseToApiEntity = { it },
    apiEntityToFeature = { it },
    apiResponsePostprocessor = { Completable.complete() },
    storage = ImageFileStorage(
      imageFileDirectoryPath = imageFileDirectoryPath,
      imageFileLocalRepository = imageFileLocalRepository,
      encryptionService = encryptionService,
      keyResolver = keyResolver
    ),
    authorizeStorageContent = { Single.just(true) }
  )
