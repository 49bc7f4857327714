/*
 * Related-content body part with contentType fixed to related, an optional next string and a list
 * that starts empty.
 */
package com.torsarex.api.model.article

import com.torsarex.api.model.CommonContentResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ArticleBodyRelatedContentResponse : ArticleBodyPartResponse(
    contentType = ContentType.related
) {

  var next: String? = null

  var relatedContent: List<CommonContentResponse> = mutableListOf()
}
