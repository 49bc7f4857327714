package com.evtetec.store.image

import android.net.Uri
import hs.a_2
import hs.j_2
import hs.w_2

/**
 * Matches ImageFileDao method for method, which lets ImageFileDaoRepository pass each call on
 * unchanged.
 */
interface LocalImageFileRepository {

  fun observeImage(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): j_2<ImageFile>

  fun insert(image: ImageFile): w_2<Long>

  fun update(image: ImageFile): w_2<Int>

  fun delete(uri: Uri): a_2

  fun findByFileName(fileName: String): w_2<List<ImageFile>>

  fun save(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): a_2

  fun countImages(uri: Uri, bucketedWidth: ImageFile.BucketedWidth): w_2<Long>
}
