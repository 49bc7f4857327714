package com.evtetec.store.image

import android.net.Uri
import app.photo.persistence.EntityDao
import hs.a_2
import hs.j_2
import hs.w_2

/**
 * Entity access Data Access Object (DAO) to support local read/write sources for [ImageFile].
 */
interface ImageFileDao : EntityDao<ImageFile> {

  /**
   * Lookups take both uri and bucketed width; only delete keys on the uri alone.
   */
  fun observeImage(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): j_2<ImageFile>

  fun delete(url: Uri): a_2

  fun findByFileName(fileName: String): w_2<List<ImageFile>>

  fun save(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): a_2

  fun countImages(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): w_2<Long>
}
