/*
 * Article body part carrying one optional image, tagged with the image content type passed to the
 * base class.
 */
package com.torsarex.api.model.article

import com.torsarex.api.model.image.ImageResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleBodyImageResponse(
  public var image: ImageResponse? = null
) : ArticleBodyPartResponse(ArticleBodyPartResponse.ContentType.image)
