/*
 * Plain-text body part with an optional text; both constructors fix contentType to text, and the
 * second one also sets text.
 */
package com.torsarex.api.model.article

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ArticleBodyTextResponse : ArticleBodyPartResponse {

  var text: String? = null

  constructor() : super(
      contentType = ContentType.text
  )

  constructor(text: String?) : super(
      contentType = ContentType.text
  ) {
    this.text = text
  }
}
