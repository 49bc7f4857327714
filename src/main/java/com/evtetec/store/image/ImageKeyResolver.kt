/*
 * Derives width-bucketed keys from image uris. If the width query parameter is present, the
 * Bucketer maps it to a bucket size. Uris are then rebuilt carrying that bucket size, or stripped
 * down to the allowed parameters and returned alongside their bucket.
 */
package com.evtetec.store.image

import android.net.Uri
import app.bucket.Bucketer
import com.evtetec.extensions.withQueryParameter
import com.evtetec.extensions.withoutParameters

/**
 * Utility for handling key transformations of bucket uri.
 */
class ImageKeyResolver(
  private val bucketingStrategy: Bucketer,
  val widthParameterKey: String,
  private val allowedParameters: List<String>
) {

  private fun resolveWidthBucket(imageUri: Uri): ImageFile.BucketedWidth =
    when (val width = parseWidthParameter(imageUri)) {
      null -> ImageFile.BucketedWidth.Original
      else -> ImageFile.BucketedWidth.Bucket(bucketingStrategy.bucket(width))
    }

  private fun parseWidthParameter(imageUri: Uri): Int? {
    // An absent parameter gives null and so Original. A value that is not an integer makes toInt
    // throw NumberFormatException.
    return imageUri.getQueryParameter(widthParameterKey)?.toInt()
  }

  fun bucketUri(imageUri: Uri): Uri =
    when (val bucketWidth = resolveWidthBucket(imageUri)) {
      ImageFile.BucketedWidth.Original -> imageUri
      is ImageFile.BucketedWidth.Bucket -> imageUri.withQueryParameter(
        widthParameterKey,
        bucketWidth.size.toString()
      )
    }

  fun splitUriAndWidth(imageUri: Uri): Pair<Uri, ImageFile.BucketedWidth> =
    imageUri.withoutParameters(allowedParameters) to resolveWidthBucket(imageUri)
}
