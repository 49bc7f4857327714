/*
 * Local persistence contract for ImageFile records, keyed by uri and width bucket.
 * ImageFileDaoRepository implements it over a DAO, and ImageFileStorage is built with it.
 */
package com.evtetec.store.image

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface LocalImageFileRepository {

  fun observeImage(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): Maybe<ImageFile>

  fun insert(image: ImageFile): Single<Long>

  fun update(image: ImageFile): Single<Int>

  fun delete(uri: Uri): Completable

  fun findByFileName(fileName: String): Single<List<ImageFile>>

  fun save(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): Completable

  fun countImages(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): Single<Long>
}
