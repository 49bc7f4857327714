/*
 * Implements LocalImageFileRepository by passing each call straight to an ImageFileDao. It adds no
 * caching, threading or transformation of results.
 */
package com.evtetec.store.image

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class ImageFileDaoRepository(private val imageFileDao: ImageFileDao) : LocalImageFileRepository {

  override fun observeImage(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): Maybe<ImageFile> =
    imageFileDao.observeImage(uri, bucketedWidth)

  /**
   * Insert and update use the DAO's Single-returning variants, and their row results come back
   * unchanged.
   */
  override fun insert(image: ImageFile): Single<Long> =
    imageFileDao.insertSingle(image)

  override fun update(image: ImageFile): Single<Int> =
    imageFileDao.updateSingle(image)

  /**
   * The parameter is named uri here but goes to the DAO's delete, which names it url.
   */
  override fun delete(uri: Uri): Completable =
    imageFileDao.delete(uri)

  override fun findByFileName(fileName: String): Single<List<ImageFile>> =
    imageFileDao.findByFileName(fileName)

  override fun save(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): Completable =
    imageFileDao.save(uri, bucketedWidth)

  override fun countImages(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): Single<Long> =
    imageFileDao.countImages(uri, bucketedWidth)
}
