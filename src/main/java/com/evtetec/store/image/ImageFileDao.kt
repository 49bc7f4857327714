package com.evtetec.store.image

import android.net.Uri
import app.photo.persistence.EntityDao
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Entity access Data Access Object (DAO) to support local read/write sources for [ImageFile].
 */
interface ImageFileDao : EntityDao<ImageFile> {

  /**
   * Lookups take both uri and bucketed width; only delete keys on the uri alone.
   */
  fun observeImage(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): Maybe<ImageFile>

  fun delete(url: Uri): Completable

  fun findByFileName(fileName: String): Single<List<ImageFile>>

  fun save(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): Completable

  fun countImages(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): Single<Long>
}
