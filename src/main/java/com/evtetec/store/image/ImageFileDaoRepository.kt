package com.evtetec.store.image

import android.net.Uri
import hs.a_2
import hs.j_2
import hs.w_2

/**
 * Each call goes straight to the DAO with the same arguments, so results and errors are the DAO's
 * own.
 */
class ImageFileDaoRepository(private val imageFileDao: ImageFileDao) : LocalImageFileRepository {

  override fun observeImage(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): j_2<ImageFile> =
    imageFileDao.observeImage(uri, bucketedWidth)

  override fun insert(image: ImageFile): w_2<Long> =
    imageFileDao.insertSingle(image)

  override fun update(image: ImageFile): w_2<Int> =
    imageFileDao.updateSingle(image)

  override fun delete(uri: Uri): a_2 =
    imageFileDao.delete(uri)

  override fun findByFileName(fileName: String): w_2<List<ImageFile>> =
    imageFileDao.findByFileName(fileName)

  override fun save(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): a_2 =
    imageFileDao.save(uri, bucketedWidth)

  override fun countImages(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): w_2<Long> =
    imageFileDao.countImages(uri, bucketedWidth)
}
