/*
 * Models an image-group article body part. The nested ImageGroup exposes its images list
 * read-only, with a private setter and a null default.
 */
package com.torsarex.api.model.article

import com.torsarex.api.model.image.ImageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleBodyImageGroupResponse(
  @Json(name = "image_group") val imageGroup: ImageGroup? = null
) : ArticleBodyPartResponse(ArticleBodyPartResponse.ContentType.image_group) {
  public class ImageGroup {
    public var images: List<ImageResponse>? = null
      private set
  }
}
