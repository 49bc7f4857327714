/*
 * Base type of article body parts; contentType says which kind of part it is, as one of these enum
 * constants.
 */
package com.torsarex.api.model.article

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ArticleBodyPartResponse(
  var contentType: ContentType
) {

  enum class ContentType {
    text, title, author, summary, immersive_lead, image, image_group, composition, video, quote, excerpt, blockquote, related, published, list
  }

}
