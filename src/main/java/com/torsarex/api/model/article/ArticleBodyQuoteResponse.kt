/*
 * Quote body part; its constructor fixes contentType to quote.
 */
package com.torsarex.api.model.article

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ArticleBodyQuoteResponse : ArticleBodyPartResponse(
    contentType = ContentType.quote
) {

  var quote: QuoteResponse? = null
}
