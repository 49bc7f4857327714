/*
 * Describes one stored image: its source uri, the width bucket it was saved at, its file name, an
 * optional encryption initialization vector and a creation time that defaults to now. The width
 * bucket decides whether a width query parameter is added to the uri.
 */
package com.evtetec.store.image

import android.net.Uri
import java.util.Calendar

class ImageFile(
  val uri: Uri,
  val bucketedWidth: BucketedWidth,
  val fileName: String,
  val encryptionInitializationVector: ByteArray?,
  val createdTimestamp: Long = Calendar.getInstance().timeInMillis
) {
  sealed class BucketedWidth {
    object Original : BucketedWidth()
    data class Bucket(val size: Int) : BucketedWidth()
  }

  // Missing values fall back to this image's, except the initialization vector, which is taken as given.
  fun copy(
    uri: Uri? = null,
    bucketedWidth: BucketedWidth? = null,
    fileName: String? = null,
    encryptionInitializationVector: ByteArray? = null,
    createdTimestamp: Long? = null
  ): ImageFile =
    ImageFile(
      uri ?: this.uri,
      bucketedWidth ?: this.bucketedWidth,
      fileName ?: this.fileName,
      encryptionInitializationVector,
      createdTimestamp ?: this.createdTimestamp
    )

  /**
   * Original returns the uri as is. A Bucket of size 320 with parameter name w returns the uri
   * with w=320 appended.
   */
  fun buildUriWithWidth(widthParameterName: String): Uri =
    when (bucketedWidth) {
      is ImageFile.BucketedWidth.Bucket ->
        uri
          .buildUpon()
          .appendQueryParameter(widthParameterName, bucketedWidth.size.toString())
          .build()
      else -> uri
    }
}
